/*
 * Resolves string resources through LokaliseResources, which is built once from the injected
 * Context. It falls back to the Context's own resources when that lookup reports the id as not
 * found.
 */
package com.zaltalia.data;

import android.content.Context;
import android.content.res.Resources;

import co.ralverio.android.sdk.LokaliseResources;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LocalizedStrings {
    private final Context context;
    private final LokaliseResources resources;

    @Inject
    public LocalizedStrings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.resources = new LokaliseResources(this.context);
    }

    /**
     * Only Resources.NotFoundException triggers the fallback, and any other exception propagates.
     * A null string from either lookup fails the Kotlin not-null check.
     */
    public final String getLocalizedString(int resourceId) {
        try {
            String string = this.resources.getString(resourceId);
            Intrinsics.checkExpressionValueIsNotNull(string, "lokaliseResources.getString(resourceId)");
            return string;
        } catch (Resources.NotFoundException e) {
            String string2 = this.context.getString(resourceId);
            Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(resourceId)");
            return string2;
        }
    }
}
