/*
 * Crossfades a target's current drawable into the drawable of an image request result. Factory
 * decides per result: only successes not served from the memory cache get a CrossfadeTransition,
 * and everything else uses the default transition. transition builds one CrossfadeDrawable and
 * hands it to the target's success or error callback.
 */
package app.transition

import app.decode.DataSource
import app.drawable.CrossfadeDrawable
import app.request.ErrorResult
import app.request.ImageResult
import app.request.SuccessResult

class CrossfadeTransition @JvmOverloads constructor(
    private val host: TransitionTarget,
    private val source: ImageResult,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val drawable = CrossfadeDrawable(
            host.drawable,
            source.drawable,
            source.request.scale,
            durationMillis,
            (source as? SuccessResult)?.isPlaceholderCached != true,
            preferExactIntrinsicSize
        )
        // A result that is neither type gets no callback.
        when (source) {
            is SuccessResult -> host.onSuccess(drawable)
            is ErrorResult -> host.onError(drawable)
        }
    }

    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        // Results served from the memory cache are shown without animating.
        override fun create(host: TransitionTarget, source: ImageResult): Transition = when (source) {
            !is SuccessResult -> Transition.Factory.DEFAULT.create(host, source)
            else -> if (source.dataSource == DataSource.MEMORY_CACHE) Transition.Factory.DEFAULT.create(
                host,
                source
            ) else CrossfadeTransition(host, source, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?) = this === other ||
                other is Factory && durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        /**
         * For example, 100 and false give 31 * 100 + 1237 = 4337; like equals, the hash uses both
         * fields.
         */
        override fun hashCode() = 31 * durationMillis + preferExactIntrinsicSize.hashCode()
    }
}
