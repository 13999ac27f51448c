package com.netflix.imageloader

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * An image loaded from [url] off the main thread; until it arrives the box stays empty, and when it can't be
 * loaded the [error] slot shows in its place.
 */
@Composable
fun NetworkImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    error: @Composable BoxScope.(Throwable) -> Unit,
    contentScale: ContentScale = ContentScale.Fit
) {
    val result = produceState<Result<ImageBitmap>?>(null, url) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                    ?.asImageBitmap() ?: throw IOException(url)
            }
        }
    }.value
    Box(modifier) {
        result?.onSuccess {
            Image(bitmap = it, contentDescription = contentDescription, modifier = Modifier.matchParentSize(), contentScale = contentScale)
        }?.onFailure {
            error(it)
        }
    }
}
