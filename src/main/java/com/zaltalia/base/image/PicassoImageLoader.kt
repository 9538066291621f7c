package com.zaltalia.base.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper

import com.squareup.picasso.d0
import com.squareup.picasso.n
import com.squareup.picasso.t
import com.squareup.picasso.u
import com.squareup.picasso.y

import java.io.IOException
import java.util.NoSuchElementException

class PicassoImageLoader(context: Context) : ImageHandler {

    private val pendingRequests = ArrayList<d0>()

    private val picasso: u

    init {
        // 40 * 1024 * 1024 = 41,943,040 bytes, widened to Long for the client.
        val imageCacheSize = 40 * 1024 * 1024
        val client = t(context, imageCacheSize.toLong())
        val memoryCache = n(ImageLoader.cacheSize)
        val builder = u.b_2(context)
        builder.a(memoryCache)
        builder.a(client)
        picasso = builder.a()
    }

    override fun handle(imageRequest: ImageRequest) {
        val c = imageRequest.url
        var creator: y
        // A null or blank URL takes the other overload; non-blank URLs are trimmed first.
        if (c == null || c.isBlank()) {
            creator = picasso.a(imageRequest.width)
        } else {
            creator = picasso.a(c.trim())
        }
        // -1 marks sampleSize and height as unset.
        if (imageRequest.sampleSize != -1) {
            creator.b(imageRequest.sampleSize)
        }
        if (imageRequest.height != -1) {
            creator.a(imageRequest.height)
        }
        val tag = imageRequest.cancellationTag
        if (tag != null && tag.isNotEmpty()) {
            creator.a(tag)
        }
        // Priority is mapped by enum name, so the names must match, or valueOf throws
        // IllegalArgumentException.
        creator.a(u.f_2.valueOf(imageRequest.priority.name))
        if (imageRequest.callback != null) {
            loadInto(imageRequest, creator)
        } else {
            creator.a(imageRequest.imageView)
        }
        ImageLoader.recycle(imageRequest)
    }

    private fun loadInto(r: ImageRequest, creator: y) {
        // The URL and callback are copied before handle recycles the request, because the async
        // target fires later.
        val c = r.url
        val callback = r.callback!!

        // Off the main thread the load blocks. Only IOException maps to onError, and other
        // exceptions propagate.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                val bitmap = creator.b()
                callback.onSuccess(c, bitmap)
            } catch (e: IOException) {
                callback.onError(c)
            }

            ImageLoader.recycle(r)
            return
        }

        val target = object : d0 {
            override fun a(bitmap: Bitmap, from: u.e_2) {
                pendingRequests.remove(this)
                callback.onSuccess(c, bitmap)
            }

            override fun a(e: Exception?, drawable: Drawable?) {
                pendingRequests.remove(this)
                callback.onError(c)
            }

            override fun a(drawable: Drawable?) {
            }
        }
        // The list keeps the anonymous target strongly reachable until success or failure removes
        // it.
        pendingRequests.add(target)
        creator.a(target)
    }

    override fun cancelRequests(cancellationTag: String) {
        try {
            // A NoSuchElementException from cancelling is ignored.
            picasso.b(cancellationTag)
        } catch (ignored: NoSuchElementException) {
        }

    }

}
