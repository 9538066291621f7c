/*
 * Mutable, reusable description of one image load: URL, target view, size hints, sample size,
 * priority, callback and cancellation tag. BUILDER.create takes a request from the loader's pool
 * and sets the URL and view. Callers then chain setCallback and setCancellationTag, and submit
 * hands the request to the loader's handler. reset returns every field to its default so a pooled
 * request can be reused.
 */
package com.zaltalia.base.image;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageRequest {

    public static final Builder BUILDER;
    private String url;
    private int width;
    private int height;
    private int sampleSize;
    private ImageView imageView;
    private ImageLoader.ImageCallback callback;
    private ImageLoader.Priority priority;
    private String cancellationTag;

    /**
     * reset runs last, so a new request starts in the same state a recycled one is reset to.
     */
    public ImageRequest() {
        this.width = ImageLoader.instance.getDefaultSize();
        this.sampleSize = -1;
        this.height = ImageLoader.instance.getDefaultSize();
        this.priority = ImageLoader.Priority.NORMAL;
        this.reset();
    }

    @Nullable
    public final ImageLoader.ImageCallback getCallback() {
        return this.callback;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final ImageView getImageView() {
        return this.imageView;
    }

    public final int getSampleSize() {
        return this.sampleSize;
    }

    @NotNull
    public final ImageLoader.Priority getPriority() {
        return this.priority;
    }

    @Nullable
    public final String getCancellationTag() {
        return this.cancellationTag;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * Static setters let Builder fill a pooled request; unlike setCallback and setCancellationTag,
     * they return nothing.
     */
    public static final void setImageView(ImageRequest request, ImageView imageView) {
        request.imageView = imageView;
    }

    /**
     * After reset, url, view, callback and tag are null; width is the loader's default size (-1)
     * and height and sampleSize are -1; priority is NORMAL.
     */
    public final void reset() {
        this.url = null;
        this.width = ImageLoader.instance.getDefaultSize();
        this.imageView = null;
        this.callback = null;
        this.sampleSize = -1;
        this.height = -1;
        this.cancellationTag = null;
        this.priority = ImageLoader.Priority.NORMAL;
    }

    public static final void setUrl(ImageRequest request, String url) {
        request.url = url;
    }

    @NotNull
    public final ImageRequest setCallback(@NotNull ImageLoader.ImageCallback callback) {
        this.callback = callback;
        return this;
    }

    @NotNull
    public final ImageRequest setCancellationTag(@NotNull String tag) {
        this.cancellationTag = tag;
        return this;
    }

    public final void submit() {
        // Throws UninitializedPropertyAccessException if no handler has been set on the loader
        // yet.
        ImageLoader.instance.load(this);
    }

    static {
        BUILDER = new ImageRequest.Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        @NotNull
        public final ImageRequest create(@Nullable String url, @NotNull ImageView image) {
            // This may be a recycled request, already reset by ImageLoader.recycle.
            ImageRequest request = ImageLoader.instance.obtainRequest();
            ImageRequest.setUrl(request, url);
            ImageRequest.setImageView(request, image);
            return request;
        }
    }
}
