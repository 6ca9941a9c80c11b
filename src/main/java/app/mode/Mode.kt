/*
 * Single-value enum; RESPECT_PERFORMANCE is the only Mode there is.
 */
package app.mode

enum class Mode {
    RESPECT_PERFORMANCE
}
