package com.zaltalia.onboardingsettings

import b.b.a.c.b_2
import com.zaltalia.content.BaseRepository
import com.zaltalia.data.CountryStore
import com.zaltalia.data.TokenStore
import com.zaltalia.data.api.ApiResult
import com.zaltalia.models.Country
import com.zaltalia.models.Settings
import com.zaltalia.onboarding.SplashViewState
import d.b.Single
import d.b.b0.BiFunction
import d.b.h0.a_2
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingSettingsRepository @Inject constructor(
    private val countryStore: CountryStore,
    private val tokenStore: TokenStore,
    private val settingsDataSource: SettingsDataSource,
) : BaseRepository() {
    val settingsObservable: a_2<Settings>
        get() = settingsDataSource.settingsSubject()

    val splashState: Single<SplashViewState>
        get() {
            // Country selection is shown only when no country is stored and the settings enable
            // it. A failed settings call gives null features, so selection is skipped and the
            // error is passed on.
            val splashState: Single<SplashViewState> = countryStore.getCountryObservable()
                .a(
                    settingsDataSource.getSettings(),
                    BiFunction<b_2<Country>, ApiResult<Settings>, SplashViewState> { countryOptional, settingsResult ->
                        val settings = settingsResult.result
                        val features = settings?.features()

                        val isCountrySelected = countryOptional.b()
                        val countrySelectionActive = features?.countrySelectionActive()
                        val displayCountrySelection =
                            !isCountrySelected && countrySelectionActive == true

                        // loggedIn is a placeholder here; the next step replaces it from the auth
                        // state.
                        SplashViewState(
                            goToCountrySelection = displayCountrySelection,
                            loggedIn = false,
                            apiError = settingsResult.error,
                        )
                    }
                )

            // Keeps the country decision and error, and sets loggedIn only when the auth state is
            // LOGGED_IN.
            return splashState.a(
                { splashViewState ->
                    tokenStore.getAuthState()
                        .c {
                            it == TokenStore.AuthState.LOGGED_IN
                        }
                        .c { loggedIn ->
                            SplashViewState(
                                goToCountrySelection = splashViewState.goToCountrySelection,
                                loggedIn = loggedIn,
                                apiError = splashViewState.apiError,
                            )
                        }
                },
            )
        }

    fun getContactEmail(): Single<String> = Single.a(Callable { settingsDataSource.getContactEmail() })

    fun getContactPhone(): Single<String> = Single.a(Callable { settingsDataSource.getContactPhone() })

    /**
     * Picks the first policy whose country matches the selected or default country code, ignoring
     * case. Returns null if the list is absent or nothing matches.
     */
    fun getPrivacyPolicyUrl(): String? {
        val countryCode = countryStore.getCountryOrDefault().b().countryCode
        val settings = settingsObservable.b()
        val privacyPolicies = settings.privacyPolicyList() ?: emptyList()
        return privacyPolicies.firstOrNull { it.country().lowercase() == countryCode.lowercase() }
            ?.link()
    }

    /**
     * Same matching as getPrivacyPolicyUrl, applied to the terms and conditions list.
     */
    fun getTermsAndConditionsUrl(): String? {
        val countryCode = countryStore.getCountryOrDefault().b().countryCode
        val settings = settingsObservable.b()
        val termsAndConditionsList = settings.termsAndConditionList() ?: emptyList()
        return termsAndConditionsList.firstOrNull { it.country().lowercase() == countryCode.lowercase() }
            ?.link()
    }
}
