/*
 * Loads images with one Picasso instance that has a 40 MiB OkHttp disk cache and an LRU memory
 * cache sized by ImageLoader. handle turns an ImageRequest into a Picasso request and then
 * recycles the ImageRequest. Without a callback, the image goes into the request's ImageView. With
 * a callback, loadInto blocks on a non-main thread, or on the main thread loads into an async
 * Target tracked in pendingRequests. cancelRequests cancels a tag in Picasso and drops the
 * matching pending entries.
 */
package com.zaltalia.base.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper

import com.squareup.picasso.Target
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import java.io.IOException
import java.util.NoSuchElementException

class PicassoImageLoader(context: Context) : ImageHandler {

    // Each pending target with its cancellation tag, null when the request has none.
    private val pendingRequests = HashMap<Target, String?>()

    private val picasso: Picasso

    init {
        // 40 * 1024 * 1024 = 41,943,040 bytes, passed to the downloader as its disk cache limit.
        val imageCacheSize = 40 * 1024 * 1024
        val client = OkHttp3Downloader(context, imageCacheSize.toLong())
        val memoryCache = LruCache(ImageLoader.instance.cacheSize)
        val builder = Picasso.Builder(context)
        builder.memoryCache(memoryCache)
        builder.downloader(client)
        picasso = builder.build()
    }

    override fun handle(imageRequest: ImageRequest) {
        val c = imageRequest.url
        var creator: RequestCreator
        // A null or blank url falls back to the request's width value, which goes to Picasso's Int
        // overload of load, the one for resource ids.
        if (c == null || c.isBlank()) {
            creator = picasso.load(imageRequest.width)
        } else {
            creator = picasso.load(c.trim())
        }
        // A value of -1 in sampleSize or height means no placeholder or error image is set.
        if (imageRequest.sampleSize != -1) {
            creator.placeholder(imageRequest.sampleSize)
        }
        if (imageRequest.height != -1) {
            creator.error(imageRequest.height)
        }
        val tag = imageRequest.cancellationTag
        if (tag != null && tag.isNotEmpty()) {
            creator.tag(tag)
        }
        // The priority is mapped by enum name, so valueOf throws IllegalArgumentException if the
        // request's priority has a name that Picasso.Priority lacks.
        creator.priority(Picasso.Priority.valueOf(imageRequest.priority.name))
        if (imageRequest.callback != null) {
            loadInto(imageRequest, creator)
        } else {
            creator.into(imageRequest.imageView)
        }
        ImageLoader.instance.recycle(imageRequest)
    }

    private fun loadInto(r: ImageRequest, creator: RequestCreator) {
        val c = r.url
        val callback = r.callback!!

        // Picasso's get() blocks and may not run on the main thread, so only other threads take
        // this synchronous path, where an IOException becomes onError.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                val bitmap = creator.get()
                callback.onSuccess(c, bitmap)
            } catch (e: IOException) {
                callback.onError(c)
            }

            return
        }

        // The target uses the url and callback from locals, not from r, so it keeps working after
        // handle has recycled the request.
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                pendingRequests.remove(this)
                callback.onSuccess(c, bitmap)
            }

            override fun onBitmapFailed(e: Exception?, drawable: Drawable?) {
                pendingRequests.remove(this)
                callback.onError(c)
            }

            override fun onPrepareLoad(drawable: Drawable?) {
            }
        }
        // The map keeps the anonymous target strongly reachable until success, failure or
        // cancellation by tag removes it.
        pendingRequests[target] = r.cancellationTag?.takeIf { it.isNotEmpty() }
        creator.into(target)
    }

    override fun cancelRequests(cancellationTag: String) {
        try {
            picasso.cancelTag(cancellationTag)
        } catch (ignored: NoSuchElementException) {
        }
        // Removes every entry whose value equals the tag; untagged entries stay until their load
        // succeeds or fails.
        pendingRequests.values.removeAll(listOf(cancellationTag))

    }

}
