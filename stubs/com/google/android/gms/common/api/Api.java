// Stand-in for Google Play services' Api (play-services-base): Play services do not exist under
// Robolectric, so GoogleApiClient and the location API run as stand-ins, and play-services-base is
// excluded from the class path (see pom.xml, firebase-messaging). Only names an API; nothing else.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }

    private final String name;

    /** Stand-in constructor: an API is just its name here (the SDK's takes client builders). */
    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
