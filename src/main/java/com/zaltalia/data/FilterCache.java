/*
 * Stores the user's Filter as JSON in PreferenceStore and reads it back, and reads a cached member
 * from the stored user JSON as CacheWrapper<Member>. Reads are wrapped in Singles, while save and
 * clear calls write to the store directly on the calling thread.
 */
package com.zaltalia.data;

import b.b.a.c.b_2;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.Filter;
import com.zaltalia.models.Member;

import io.reactivex.Single;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FilterCache {
    private Gson gson;
    private PreferenceStore preferences;

    public Single<b_2<Filter>> getSavedFilter() {
        // fromCallable defers the preference read and the parse until subscription, so each
        // subscriber reads the value stored at that moment.
        return Single.fromCallable(() -> {
            String json = FilterCache.this.preferences.getFilterJson();
            b_2<Filter> filter = b_2.d();
            if(json != null) {

                try {
                    Gson gson = FilterCache.this.gson;
                    // Gson calls are routed through the New Relic instrumentation
                    filter = b_2.c((Filter)(!(gson instanceof Gson)?gson.fromJson(json, Filter.class):GsonInstrumentation.fromJson(gson, json, Filter.class)));
                } catch (Exception e) {
                    // A parse failure is printed, and the method falls back to the b_2.d() value
                    // it started with, the same as when no JSON is stored.
                    e.printStackTrace();
                }
            }

            return filter;
        });
    }

    void saveFilter(Filter filter) {
        PreferenceStore store = this.preferences;
        Gson gson = this.gson;
        store.saveFilterJson(!(gson instanceof Gson)?gson.toJson(filter, Filter.class):GsonInstrumentation.toJson(gson, filter, Filter.class));
    }

    Single<b_2<CacheWrapper<Member>>> getCachedMember() {
        return this.preferences.getUser().map(option -> {
            if(!option.b()) {
                return b_2.d();
            }
            String json = (String)option.a();

            try {
                // CacheWrapperMemberType keeps the Member type argument, which Gson needs to build
                // the wrapped value; a plain CacheWrapper class would lose it.
                Type type = (new CacheWrapperMemberType(FilterCache.this)).getType();
                Gson gson = FilterCache.this.gson;
                return b_2.c((CacheWrapper)(!(gson instanceof Gson)?gson.fromJson(json, type):GsonInstrumentation.fromJson(gson, json, type)));
            } catch (Exception e) {
                // Unlike getSavedFilter, a failed parse returns b_2.d() without printing anything.
                return b_2.d();
            }
        });
    }

    void clearFilter() {
        this.preferences.clearFilterJson();
    }

    void clearCache() {
        // Clears the stored user, which is the source that getCachedMember reads.
        this.preferences.clearUser();
    }

    @Inject
    public FilterCache(Gson gson, PreferenceStore preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }
}
