/*
 * Missing is a singleton object, while Value instances compare by their Int.
 */
package app.sampling

/**
 * A reading is either a [Value] or [Missing].
 */
sealed class Reading {
    data class Value(val value: Int) : Reading()

    object Missing : Reading()
}
