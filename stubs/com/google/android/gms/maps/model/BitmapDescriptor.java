// Stand-in for the Google Maps SDK's BitmapDescriptor: the served play-services-maps is built on
// AndroidX fragments and this app on the support library, so the map runs as a plain stand-in here.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon. The stand-in keeps where the image came from, so a test can tell pins apart.
 */
public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** Stand-in only (not in the Maps SDK), for tests: the drawable id, or 0 for a bitmap icon. */
    public int getResourceId() {
        return resourceId;
    }

    /** Stand-in only (not in the Maps SDK), for tests: the bitmap, or null for a resource icon. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
