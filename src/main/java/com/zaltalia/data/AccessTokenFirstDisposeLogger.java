package com.zaltalia.data;

import d.b.b0.a_2;

/**
 * Used on the access-token firstOrError Single; it only writes a log line.
 */
final class AccessTokenFirstDisposeLogger implements a_2 {

    public static final AccessTokenFirstDisposeLogger INSTANCE = new AccessTokenFirstDisposeLogger();

    @Override
    public final void run() {
        j.a.a_2.a("atoken first disposed");
    }
}
