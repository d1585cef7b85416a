/*
 * A thin wrapper on a Glide RequestManager. with(context) ties requests to that context, and each
 * load hands back Glide's RequestBuilder for the caller to finish.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget

/**
 * These aliases let callers name Glide's target and transition types from this package.
 */
typealias ImageTarget<T> = CustomTarget<T>
typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>

/** Loads images into views and targets through Glide. */
class ImageLoader private constructor(private val requests: RequestManager) {

    fun load(path: String?): RequestBuilder<Drawable> = requests.load(path)

    // An Int is taken as a drawable resource id and passed on unchanged.
    fun load(resourceId: Int): RequestBuilder<Drawable> = loadResource(resourceId)

    fun loadResource(resourceId: Int): RequestBuilder<Drawable> = requests.load(resourceId)

    fun asBitmap() = requests.asBitmap()

    companion object {
        @JvmStatic
        fun with(context: Context) = ImageLoader(Glide.with(context))
    }
}
