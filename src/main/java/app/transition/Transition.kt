/*
 * A Factory turns a target and an ImageResult into a one-shot Transition, which puts the drawable
 * in place when transition() runs. DEFAULT does this with no animation: success goes to onSuccess
 * and error to onError.
 */
package app.transition

import app.request.ErrorResult
import app.request.ImageResult
import app.request.SuccessResult

fun interface Transition {
    fun transition()

    fun interface Factory {
        fun create(host: TransitionTarget, source: ImageResult): Transition

        companion object {
            /**
             * Hands the result's drawable straight to the target.
             */
            val DEFAULT = Factory { host, source ->
                Transition {
                    when (source) {
                        is SuccessResult -> host.onSuccess(source.drawable)
                        is ErrorResult -> host.onError(source.drawable)
                    }
                }
            }
        }
    }
}
