/*
 * Presence is the whole test; nothing about the source itself is checked.
 */
package app.rules

object SourceUtils {
    /**
     * A criterion without a source can't be considered.
     */
    fun isEnabled(source: Source?): Boolean = source != null
}
