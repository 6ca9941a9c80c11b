/*
 * An ImageRequest carries only a Scale, which is FIT unless another is passed.
 */
package app.request

/**
 * How an image fits its bounds: FILL covers them, FIT lies inside them.
 */
enum class Scale {
    FILL,
    FIT
}

class ImageRequest(val scale: Scale = Scale.FIT)
