/*
 * Supplies onboarding data from the stored country, the auth state and the remote settings.
 * splashState zips the country with a settings fetch to decide whether country selection is shown,
 * then adds login status from TokenStore. The URL getters read the latest settings held in the
 * data source's subject and pick the entry for the current or default country, so settings must
 * have arrived before they are called.
 */
package com.zaltalia.onboardingsettings

import b.b.a.c.b_2
import com.zaltalia.content.BaseRepository
import com.zaltalia.data.CountryStore
import com.zaltalia.data.TokenStore
import com.zaltalia.data.api.ApiResult
import com.zaltalia.models.Country
import com.zaltalia.models.Settings
import com.zaltalia.onboarding.SplashViewState
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingSettingsRepository @Inject constructor(
    private val countryStore: CountryStore,
    private val tokenStore: TokenStore,
    private val settingsDataSource: SettingsDataSource,
) : BaseRepository() {
    val settingsObservable: BehaviorSubject<Settings>
        get() = settingsDataSource.settingsSubject()

    /**
     * The getter is built anew on each read, so every access calls getSettings() again.
     */
    val splashState: Single<SplashViewState>
        get() {
            // zipWith emits only after both sources succeed, and an error from either one fails
            // the whole Single.
            val splashState: Single<SplashViewState> = countryStore.getCountryObservable()
                .zipWith(
                    settingsDataSource.getSettings(),
                    BiFunction<b_2<Country>, ApiResult<Settings>, SplashViewState> { countryOptional, settingsResult ->
                        val settings = settingsResult.result()
                        val features = settings?.features()

                        val isCountrySelected = countryOptional.b()
                        val countrySelectionActive = features?.countrySelectionActive()
                        // Country selection is shown only when b() returns false and the flag is
                        // true; a missing settings result or features object counts as false.
                        val displayCountrySelection =
                            !isCountrySelected && countrySelectionActive == true

                        // Login state is set to false here and filled in by the flatMap below,
                        // while any settings error is passed along.
                        SplashViewState(
                            displayCountrySelection,
                            false,
                            settingsResult.error(),
                        )
                    }
                )

            // For example, with the flag true, b() false and the user logged in, the result is
            // SplashViewState(true, true, error).
            return splashState.flatMap(
                { splashViewState ->
                    tokenStore.getAuthState()
                        .map {
                            it == TokenStore.AuthState.LOGGED_IN
                        }
                        .map { loggedIn ->
                            SplashViewState(
                                splashViewState.goToCountrySelection,
                                loggedIn,
                                splashViewState.apiError,
                            )
                        }
                },
            )
        }

    fun getContactEmail(): Single<String> = Single.fromCallable(Callable { settingsDataSource.getContactEmail() })

    fun getContactPhone(): Single<String> = Single.fromCallable(Callable { settingsDataSource.getContactPhone() })

    fun getPrivacyPolicyUrl(): String? {
        // blockingGet blocks the calling thread until the stored or default country is read.
        val countryCode = countryStore.getCountryOrDefault().blockingGet().countryCode
        // This throws NullPointerException if the subject has not yet received any settings.
        val settings = settingsObservable.getValue()!!
        val privacyPolicies = settings.privacyPolicyList() ?: emptyList()
        // Country codes match case-insensitively, so "DE" matches "de". The result is null when
        // the list is missing or has no match.
        return privacyPolicies.firstOrNull { it.country().lowercase() == countryCode.lowercase() }
            ?.link()
    }

    fun getTermsAndConditionsUrl(): String? {
        val countryCode = countryStore.getCountryOrDefault().blockingGet().countryCode
        val settings = settingsObservable.getValue()!!
        val termsAndConditionsList = settings.termsAndConditionList() ?: emptyList()
        // This is the same lookup as getPrivacyPolicyUrl, applied to the terms list.
        return termsAndConditionsList.firstOrNull { it.country().lowercase() == countryCode.lowercase() }
            ?.link()
    }
}
