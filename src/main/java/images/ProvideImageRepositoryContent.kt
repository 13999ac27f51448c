/*
 * Makes an ImageRepository available to Compose content through LocalImageRepository, whose
 * default is null where no provider is present.
 */
package images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.imageloader.ImageRepository

/** The image repository of the Compose content below it. */
val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }

@Composable
fun ProvideImageRepositoryContent(imageRepository: ImageRepository, content: @Composable () -> Unit) {
    // Content composed inside this call reads this repository; content outside it still reads
    // null.
    CompositionLocalProvider(LocalImageRepository provides imageRepository, content = content)
}
