/*
 * Holds settings with defaults; every flag starts true, threads at four.
 */
package app.rules

import app.mode.Mode

data class Options(
    val autoRefresh: Boolean = true,
    val smoothing: Boolean = true,
    val debug: Boolean = true,
    val threads: Int = 4,
    val mode: Mode = Mode.RESPECT_PERFORMANCE
)
