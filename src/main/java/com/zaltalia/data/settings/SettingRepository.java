/*
 * Backs the settings data source. getSettings fetches from SettingApi, converts the raw response
 * with ApiResultConverter, and caches a successful non-null result in a BehaviorSubject that holds
 * only the latest value. The contact getters read that cached value synchronously, so they return
 * null until a fetch has succeeded. The country code comes from CountryStore's country or its
 * default; the language is read from the device locale on each subscription.
 */
package com.zaltalia.data.settings;

import com.zaltalia.data.ApiResultConverter;
import com.zaltalia.data.CountryStore;
import com.zaltalia.data.api.ApiResult;
import com.zaltalia.data.api.SettingApi;
import com.zaltalia.data.storage.PreferenceStorage;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.Country;
import com.zaltalia.models.Settings;
import com.zaltalia.onboardingsettings.SettingsDataSource;

import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Loads the settings from the API. The last loaded settings stay in settingsSubject, and the
 * contact e-mail and phone are read from them.
 */
public final class SettingRepository implements SettingsDataSource {

    private final SettingApi settingApi;
    private final ApiResultConverter apiResultConverter;
    private final PreferenceStorage persistableStorage;
    private final CountryStore countryStore;
    private final PreferenceStore preferenceManager;
    private final BehaviorSubject<Settings> settingsSubject = BehaviorSubject.create();

    public SettingRepository(SettingApi settingApi, ApiResultConverter apiResultConverter, PreferenceStorage persistableStorage,
                             CountryStore countryStore, PreferenceStore preferenceManager) {
        this.settingApi = settingApi;
        this.apiResultConverter = apiResultConverter;
        this.persistableStorage = persistableStorage;
        this.countryStore = countryStore;
        this.preferenceManager = preferenceManager;
    }

    /**
     * The subject is fed from doOnSuccess, so it updates only when a caller subscribes to the
     * returned Single. A failed or empty result still reaches the caller but leaves the last
     * cached settings in place.
     */
    @Override
    public Single<ApiResult<Settings>> getSettings() {
        return settingApi.getSettings()
                .map(result -> apiResultConverter.<Settings>convert(result))
                .doOnSuccess(result -> {
                    if (result.successful() && result.result() != null) {
                        settingsSubject.onNext(result.result());
                    }
                });
    }

    @Override
    public Single<String> observeCountryCode() {
        return countryStore.getCountryOrDefault().map(Country::getCountryCode);
    }

    @Override
    public Single<String> observeLanguage() {
        // fromCallable defers the lookup to subscription time, so a locale change in between is
        // seen; a German default locale yields "de".
        return Single.fromCallable(() -> Locale.getDefault().getLanguage());
    }

    /**
     * The subject itself is returned: a new subscriber receives the latest cached settings at
     * once, or nothing until the first successful fetch.
     */
    @Override
    public BehaviorSubject<Settings> settingsSubject() {
        return settingsSubject;
    }

    @Override
    public String getContactEmail() {
        // Reads the cached value without blocking or fetching: null before any successful
        // getSettings, otherwise the value from the latest settings.
        Settings settings = settingsSubject.getValue();
        return settings != null ? settings.contactEmail() : null;
    }

    @Override
    public String getContactPhone() {
        Settings settings = settingsSubject.getValue();
        return settings != null ? settings.contactPhone() : null;
    }
}
