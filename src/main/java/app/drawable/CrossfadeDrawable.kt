/*
 * Stacks two child drawables and times the crossfade on the uptime clock from the first draw,
 * asking for frames until it ends, after which start is dropped. Bounds changes refit each child,
 * setAlpha caps both, and a color filter goes to both.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import app.request.Scale
import kotlin.math.max
import kotlin.math.min

/**
 * Fades [start] out and [end] in over [durationMillis] from the first draw, then shows [end] alone.
 * With fadeStart false, [start] stays opaque under the incoming [end]. Each child keeps its aspect
 * ratio inside the bounds as [scale] says.
 */
class CrossfadeDrawable(
    private var start: Drawable?,
    private val end: Drawable?,
    val scale: Scale = Scale.FIT,
    val durationMillis: Int = 100,
    val fadeStart: Boolean = true,
    val preferExactIntrinsicSize: Boolean = false
) : Drawable() {

    /**
     * Stays -1 until the first draw stamps the time, so the fade starts when the drawable first
     * shows.
     */
    private var startTimeMillis = -1L
    /**
     * Ceiling for both children's alpha; setAlpha changes it, and the next draw applies it.
     */
    private var maxAlpha = 255

    override fun draw(canvas: Canvas) {
        val now = SystemClock.uptimeMillis()
        if (startTimeMillis < 0) startTimeMillis = now
        // For example, with durationMillis 100 and 50 ms since the first draw, percent is 0.5, and
        // with maxAlpha 255 each child gets alpha 127.
        val percent = ((now - startTimeMillis).toDouble() / durationMillis).coerceIn(0.0, 1.0)
        if (percent >= 1.0) start = null
        start?.let {
            it.alpha = if (fadeStart) ((1 - percent) * maxAlpha).toInt() else maxAlpha
            it.draw(canvas)
        }
        end?.let {
            it.alpha = (percent * maxAlpha).toInt()
            it.draw(canvas)
        }
        // Another frame is requested only while fading; at 1.0 the drawing stops repeating.
        if (percent < 1.0) invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        start?.let { fit(it, bounds) }
        end?.let { fit(it, bounds) }
    }

    private fun fit(drawable: Drawable, bounds: Rect) {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width <= 0 || height <= 0) {
            drawable.bounds = bounds
            return
        }
        val widthScale = bounds.width().toFloat() / width
        val heightScale = bounds.height().toFloat() / height
        // With bounds of 200x100 and a 100x100 child, FIT takes factor 1 and insets 50 on each
        // side; FILL takes 2, and a dy of -50 pushes the child 50 past the top and bottom.
        val factor = if (scale == Scale.FIT) min(widthScale, heightScale) else max(widthScale, heightScale)
        val dx = ((bounds.width() - width * factor) / 2).toInt()
        val dy = ((bounds.height() - height * factor) / 2).toInt()
        drawable.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy)
    }

    /**
     * Without preferExactIntrinsicSize a side is known (-1 otherwise) only when both children know
     * it; with it, the larger known side counts.
     */
    private fun intrinsic(startSize: Int, endSize: Int) =
        if (!preferExactIntrinsicSize && (startSize == -1 || endSize == -1)) -1 else max(startSize, endSize)

    override fun getIntrinsicWidth() = intrinsic(start?.intrinsicWidth ?: -1, end?.intrinsicWidth ?: -1)

    override fun getIntrinsicHeight() = intrinsic(start?.intrinsicHeight ?: -1, end?.intrinsicHeight ?: -1)

    override fun setAlpha(alpha: Int) {
        maxAlpha = alpha
    }

    override fun getAlpha() = maxAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        start?.colorFilter = colorFilter
        end?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
