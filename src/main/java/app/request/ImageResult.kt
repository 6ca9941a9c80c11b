/*
 * Load outcomes: a success always has a drawable and names its DataSource, while an error's
 * drawable may be null; both keep their request.
 */
package app.request

import android.graphics.drawable.Drawable
import app.decode.DataSource

abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val isPlaceholderCached: Boolean = false
) : ImageResult()

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest
) : ImageResult()
