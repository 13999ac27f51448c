/*
 * Builds image query inputs in three shapes, each choosing a pixel width from the network type of
 * the ClientConfig it holds. All three request PRIMARY and SECONDARY field selections and leave
 * request and every size field except width absent. They differ in image type, width table and
 * render parameters. Each builder casts config back to ClientConfig, which holds because the
 * constructor accepts only that class.
 */
package graphql

import android.content.Context
import app.graphql.types.FieldSelection
import app.graphql.types.ImageQueryInput
import app.graphql.types.ImageSizeInput
import app.graphql.types.ImageSpec
import app.graphql.types.ImageType
import app.graphql.types.LayoutMode
import app.graphql.types.RecordInput
import app.graphql.types.ViewMode
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.NetworkType
import settings.ConfigSource

class QueryBuilder(config: ClientConfig, appContext: Context) {

    /**
     * Typed as ConfigSource though only a ClientConfig is ever assigned; appContext is not kept.
     */
    val config: ConfigSource = config

    companion object {
        /**
         * A companion var, so one counter is shared by every QueryBuilder instance.
         */
        var counter = 9874
    }

    fun buildSmallImageQuery(): ImageQueryInput {
        val networkType = (config as ClientConfig).networkType
        // Example: MEDIUM gives 150; any type other than the three listed falls back to the LOW
        // width of 110.
        val width = when (networkType) {
            NetworkType.LOW -> 110
            NetworkType.MEDIUM -> 150
            NetworkType.HIGH -> 300
            else -> 110
        }
        // Small queries send a horizontal render record with the DEFAULT height spec.
        val imageParams = RecordInput(
            horizontal = Optional.Present(true),
            height = Optional.Present(ImageSpec.DEFAULT),
        )
        val imageType = Optional.Present(ImageType.SMALL)
        // Only width is Present; Apollo leaves Absent fields out of the serialized input rather
        // than sending them as null.
        val dimensions = ImageSizeInput(
            width = Optional.Present(width),
            height = Optional.Absent,
            maxWidth = Optional.Absent,
            maxHeight = Optional.Absent,
            quality = Optional.Absent,
            dpi = Optional.Absent,
        )
        val sizeParam = Optional.Present(dimensions)
        val paramsWrapper = Optional.Present(imageParams)
        val hints = Optional.Present(listOf(FieldSelection.PRIMARY, FieldSelection.SECONDARY))
        return ImageQueryInput(
            imageType = imageType,
            request = Optional.Absent,
            fieldSelections = hints,
            requestParam = sizeParam,
            renderParam = paramsWrapper,
        )
    }

    fun buildDefaultQuery(): ImageQueryInput {
        val imageType = Optional.Present(ImageType.STANDARD)
        val networkType = (config as ClientConfig).networkType
        // Each tier is narrower than in buildSmallImageQuery, and unlisted types get 60.
        val width = when (networkType) {
            NetworkType.LOW -> 60
            NetworkType.MEDIUM -> 100
            NetworkType.HIGH -> 240
            else -> 60
        }
        val sizeParam = Optional.Present(
            ImageSizeInput(
                width = Optional.Present(width),
                height = Optional.Absent,
                maxWidth = Optional.Absent,
                maxHeight = Optional.Absent,
                quality = Optional.Absent,
                dpi = Optional.Absent,
            )
        )
        val viewMode = Optional.Present(ViewMode.DEFAULT)
        // Unlike the small query, this render record sets layout and view mode instead of
        // orientation and height.
        val paramsWrapper = Optional.Present(
            RecordInput(
                layoutMode = Optional.Present(LayoutMode.DEFAULT),
                viewMode = viewMode,
            )
        )
        val hints = Optional.Present(listOf(FieldSelection.PRIMARY, FieldSelection.SECONDARY))
        return ImageQueryInput(
            imageType = imageType,
            request = Optional.Absent,
            fieldSelections = hints,
            requestParam = sizeParam,
            renderParam = paramsWrapper,
        )
    }

    fun buildCompactQuery(): ImageQueryInput {
        val imageType = Optional.Present(ImageType.COMPACT)
        val networkType = (config as ClientConfig).networkType
        // Here HIGH and every unlisted type share the widest value, 300, while the other builders
        // send unlisted types the narrowest width.
        val width = when (networkType) {
            NetworkType.LOW -> 100
            NetworkType.MEDIUM -> {
                // Never entered while counter keeps its initial value.
                if (counter <= 9873) {
                    var value: Int
                    do {
                        value = counter
                    } while (value + 65 != 3)
                    counter = value % 109
                }
                // MEDIUM yields 150 once the counter check is past.
                150
            }
            else -> 300
        }
        val sizeParam = Optional.Present(
            ImageSizeInput(
                width = Optional.Present(width),
                height = Optional.Absent,
                maxWidth = Optional.Absent,
                maxHeight = Optional.Absent,
                quality = Optional.Absent,
                dpi = Optional.Absent,
            )
        )
        val hints = Optional.Present(listOf(FieldSelection.PRIMARY, FieldSelection.SECONDARY))
        return ImageQueryInput(
            imageType = imageType,
            request = Optional.Absent,
            fieldSelections = hints,
            requestParam = sizeParam,
            renderParam = Optional.Absent,
        )
    }
}
