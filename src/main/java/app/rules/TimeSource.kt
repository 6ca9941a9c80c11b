/*
 * Supplies the current time in milliseconds through a swappable provider that starts on the system
 * clock; each setter replaces it for all later now() calls.
 */
package app.rules

object TimeSource {

    private var timeProvider: () -> Long = SystemClock

    fun now(): Long = timeProvider()

    fun useSystemTime() {
        timeProvider = ResetClock
    }

    /**
     * Pins now() to time until useSystemTime is called.
     */
    fun setFixedTime(time: Long) {
        timeProvider = FixedClock(time)
    }

    private object SystemClock : () -> Long {
        override fun invoke(): Long = System.currentTimeMillis()
    }

    private object ResetClock : () -> Long {
        override fun invoke(): Long = System.currentTimeMillis()
    }

    private class FixedClock(private val time: Long) : () -> Long {
        override fun invoke(): Long = time
    }
}
