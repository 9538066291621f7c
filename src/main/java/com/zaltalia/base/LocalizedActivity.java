/*
 * Activity base whose base context is replaced by the LokaliseContextWrapper wrapper before the
 * framework attaches it, so resource lookups go through that wrapper.
 */
package com.zaltalia.base;

import android.content.Context;

import co.ralverio.android.sdk.core.LokaliseContextWrapper;

import org.jetbrains.annotations.NotNull;

public abstract class LocalizedActivity extends BaseActivity {

    @Override
    protected void attachBaseContext(@NotNull Context context) {
        super.attachBaseContext(LokaliseContextWrapper.wrap(context));
    }
}
