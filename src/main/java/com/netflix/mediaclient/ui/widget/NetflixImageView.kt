package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import java.net.URL
import java.util.concurrent.Executors

/**
 * An image view that loads its image from a URL. The placeholder shows until the image is there, the
 * error image when it can't be had; the listener hears how the load ended.
 */
class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    private var url: String? = null

    @JvmOverloads
    fun showImage(
        url: String?,
        placeholder: Drawable? = null,
        error: Drawable? = null,
        renderCompletionListener: RenderCompletionListener? = null
    ) {
        this.url = url
        if (url.isNullOrEmpty()) {
            setImageDrawable(error)
            renderCompletionListener?.onRenderEnded(RenderCompletionReason.ERROR)
            return
        }
        setImageDrawable(placeholder)
        loader.execute {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            mainHandler.post {
                if (this.url != url) return@post
                if (bitmap != null) setImageBitmap(bitmap) else setImageDrawable(error)
                renderCompletionListener?.onRenderEnded(
                    if (bitmap != null) RenderCompletionReason.SUCCESS else RenderCompletionReason.ERROR
                )
            }
        }
    }

    fun clearImage() {
        url = null
        setImageDrawable(null)
    }

    /** A recycled view forgets its image, so that a late load does not land on the next item. */
    fun onViewRecycled() {
        clearImage()
    }

    private companion object {
        val loader = Executors.newCachedThreadPool()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
