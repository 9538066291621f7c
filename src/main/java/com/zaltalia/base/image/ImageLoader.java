/*
 * Process-wide entry point for image loading. It pools request objects, sizes a memory cache from
 * the heap limit and forwards each request or cancellation to a single ImageHandler.
 * setImageHandler must run before load or cancelRequests, which otherwise throw. Requests come
 * from obtainRequest, are filled and submitted, and can be passed to recycle for reuse.
 */
package com.zaltalia.base.image;

import android.support.v4.util.Pools.SynchronizedPool;

import android.graphics.Bitmap;

import kotlin.UninitializedPropertyAccessException;

public final class ImageLoader {

    public static final ImageLoader instance;
    private static final int cacheSize;
    // Pool of reusable requests, see obtainRequest() and recycle()
    private static final SynchronizedPool<ImageRequest> requestPool;
    private static ImageHandler handler;
    /**
     * Nothing in this class assigns it, so request widths reset to -1.
     */
    private static int defaultSize = -1;

    private ImageLoader() {
    }

    public final int getDefaultSize() {
        return defaultSize;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final ImageRequest obtainRequest() {
        ImageRequest request = requestPool.acquire();
        // An empty pool yields a fresh request, which can still be recycled into the pool later.
        if (request == null) {
            return new ImageRequest();
        }
        return request;
    }

    public final void setImageHandler(ImageHandler imageHandler) {
        handler = imageHandler;
    }

    public final void recycle(ImageRequest request) {
        // Reset runs before release so that a reused request carries no old URL, view or callback.
        // The pool keeps at most 20 requests and drops extras, and it rejects with an exception a
        // request that is already pooled.
        request.reset();
        requestPool.release(request);
    }

    public final void load(ImageRequest imageRequest) {
        if (handler == null) {
            throw new UninitializedPropertyAccessException("lateinit property imageHandler has not been initialized");
        }
        handler.handle(imageRequest);
    }

    public final void cancelRequests(String cancellationTag) {
        if (handler == null) {
            throw new UninitializedPropertyAccessException("lateinit property imageHandler has not been initialized");
        }
        handler.cancelRequests(cancellationTag);
    }

    public interface ImageCallback {

        void onSuccess(String url, Bitmap image);

        void onError(String url);
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    static {
        instance = new ImageLoader();
        // One sixteenth of the maximum heap size
        final long bytes = Runtime.getRuntime().maxMemory();
        // For example, a 256 MB heap limit gives 268435456 / 16 = 16777216 bytes; the int cast
        // holds for any heap limit under 32 GB.
        cacheSize = (int) (bytes / 16L);
        requestPool = new SynchronizedPool<>(20);
    }
}
