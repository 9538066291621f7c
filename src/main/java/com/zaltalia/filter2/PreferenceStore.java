/*
 * Wraps one SharedPreferences instance as the store for auth tokens, the user, the chosen country,
 * the saved filter JSON and two flags. Writers edit and call apply(), so the in-memory value
 * changes at once and the disk write follows in the background. Most readers wrap the lookup in
 * Single.defer, so the value is read when the Single is subscribed and read again on each
 * subscription. getCountry and getFilterJson read at call time instead. saveTokens and clearTokens
 * touch the same three keys, and saveFilterJson and clearFilterJson the same one.
 */
package com.zaltalia.filter2;

import android.content.SharedPreferences;

import com.zaltalia.models.Country;

import b.b.a.c.b_2;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class PreferenceStore {

    static {
        new Companion(null);
    }

    /**
     * Rejects a null preferences argument with Kotlin's parameter check before storing it.
     */
    @Inject()
    public PreferenceStore(SharedPreferences preferences) {
        Intrinsics.checkParameterIsNotNull(preferences, "prefs");
        this.prefs = preferences;
    }

    public final void saveTokens(String token, String refresh, long validity) {
        Intrinsics.checkParameterIsNotNull(token, "userToken");
        Intrinsics.checkParameterIsNotNull(refresh, "refreshToken");
        // All three values go through one editor, so a single apply() writes them together. A
        // validity of 0 later reads back as b_2.d() through getTokenValidity.
        this.prefs.edit().putString("user_token_v2", token).putString("refresh_token", refresh).putLong("token_validity", validity).apply();
    }


    public final Single<b_2<Country>> getCountry() {
        // Read eagerly, when getCountry is called, not on subscription. The deferred Single only
        // wraps opt, so a Single kept and subscribed later still holds the country seen at call
        // time. A missing key gives 0; if no Country has that id, found stays null and null goes
        // to b_2.b.
        final int id = this.prefs.getInt("country", 0);
        Country found = null;

        // The last country with a matching id wins.
        for (Country candidate : Country.values()) {
            if (id == candidate.getId()) {
                found = candidate;
            }
        }

        timber.log.Timber.d("getPrefCountry %s", found);
        final b_2 opt = b_2.b(found);
        Single single = Single.defer(new Callable() {
            @Override
            public final Single call() {
                return Single.just(opt);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer { Single.just(opt) }");
        return single;
    }

    public final String getFilterJson() {
        // Returns null directly, not wrapped, when no filter is saved or after clearFilterJson.
        return this.prefs.getString("filter_json_v3", (String)null);
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    public final Single<Boolean> isCountrySelectionActive() {
        Single single = Single.defer(new Callable() {
            @Override
            public final Single<Boolean> call() {
                // Reads false until setCountrySelectionActive has stored a value.
                return Single.just(PreferenceStore.this.getPrefs().getBoolean("setting_country_selection_active", false));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer { Single.ju…LECTION_ACTIVE, false)) }");
        return single;
    }

    public final Single<b_2<String>> getUser() {
        Single single = Single.defer(new Callable() {
            @Override
            public final Single<b_2<String>> call() {
                return Single.just(b_2.b(PreferenceStore.this.getPrefs().getString("user_v2", (String)null)));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer { Single.ju…getString(USER, null))) }");
        return single;
    }

    public final Single<b_2<String>> getRefreshToken() {
        Single single = Single.defer(new Callable() {
            @Override
            public final Single<b_2<String>> call() {
                return Single.just(b_2.b(PreferenceStore.this.getPrefs().getString("refresh_token", (String)null)));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer { Single.ju…_REFRESH_TOKEN, null))) }");
        return single;
    }

    public final Single<b_2<String>> getUserToken() {
        Single single = Single.defer(new Callable() {
            @Override
            public final Single<b_2<String>> call() {
                return Single.just(b_2.b(PreferenceStore.this.getPrefs().getString("user_token_v2", (String)null)));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer { Single.ju…ng(USER_TOKEN, null))) }");
        return single;
    }

    public final Single<b_2<Long>> getTokenValidity() {
        Single single = Single.defer(new Callable() {
            @Override
            public final Single<b_2<Long>> call() {
                // A missing key reads as 0, so an absent validity and a stored 0 both reach
                // OptionalLongMapper as zero and come out as b_2.d().
                return Single.just(PreferenceStore.this.getPrefs().getLong("token_validity", 0L)).map(OptionalLongMapper.INSTANCE);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         …ptional.of(l) }\n        }");
        return single;
    }

    public final void clearUser() {
        this.prefs.edit().remove("user_v2").apply();
    }

    public final void clearTokens() {
        this.prefs.edit().remove("user_token_v2").remove("refresh_token").remove("token_validity").apply();
    }

    public final void setFirstStartDone() {
        // Stores false, not true, under the first-start key; the onboarding screens call it when
        // the user skips to the main screen.
        this.prefs.edit().putBoolean("first_start_v2", false).apply();
    }

    public final void saveFilterJson(String json) {
        Intrinsics.checkParameterIsNotNull(json, "filterJson");
        this.prefs.edit().putString("filter_json_v3", json).apply();
    }

    public final void clearFilterJson() {
        this.prefs.edit().remove("filter_json_v3").apply();
    }

    public final void saveCountry(Country country) {
        Intrinsics.checkParameterIsNotNull(country, "country");
        // Persists only the numeric id; getCountry maps it back by scanning Country.values().
        this.prefs.edit().putInt("country", country.getId()).apply();
    }

    public final void setCountrySelectionActive(boolean activeSetting) {
        this.prefs.edit().putBoolean("setting_country_selection_active", activeSetting).apply();
    }

    private final SharedPreferences prefs;


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
