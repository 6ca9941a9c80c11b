/*
 * onSuccess always receives a drawable; onError may receive null, as ErrorResult allows.
 */
package app.transition

import android.graphics.drawable.Drawable

/**
 * Where a transition puts its drawable; [drawable] is what shows now.
 */
interface TransitionTarget {
    val drawable: Drawable?

    fun onSuccess(result: Drawable)

    fun onError(error: Drawable?)
}
