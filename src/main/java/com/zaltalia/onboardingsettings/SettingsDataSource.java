/*
 * Source of onboarding settings: it fetches settings, yields the country code and the language
 * once each, exposes a settings BehaviorSubject, and returns the contact email and phone.
 */
package com.zaltalia.onboardingsettings;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.Settings;

import io.reactivex.Single;

public interface SettingsDataSource {

  Single<ApiResult<Settings>> getSettings();

  Single<String> observeCountryCode();

  Single<String> observeLanguage();

  io.reactivex.subjects.BehaviorSubject<Settings> settingsSubject();

  String getContactEmail();

  String getContactPhone();
}
