/*
 * Contract the image loader delegates to: handle performs one request, and cancelRequests drops
 * requests that share a tag.
 */
package com.zaltalia.base.image;

public interface ImageHandler {

    void handle(ImageRequest request);

    void cancelRequests(String cancellationTag);
}
