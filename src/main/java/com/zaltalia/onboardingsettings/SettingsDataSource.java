package com.zaltalia.onboardingsettings;

import com.zaltalia.data.api.ApiResult;
import com.zaltalia.models.Settings;

import d.b.t;

/**
 * Settings fetch, plus streams of the country code, the language and the current settings.
 */
public interface SettingsDataSource {

  t<ApiResult<Settings>> getSettings();

  t<String> observeCountryCode();

  t<String> observeLanguage();

  d.b.h0.a_2<Settings> settingsSubject();
}
