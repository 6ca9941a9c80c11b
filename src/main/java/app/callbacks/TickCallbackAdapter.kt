/*
 * Lets a no-argument callback be used where a TimedEvent handler is expected, ignoring the event.
 */
package app.callbacks

import events.TimedEvent

class TickCallbackAdapter(private val onTick: () -> Unit) : (TimedEvent) -> Unit {
    override fun invoke(event: TimedEvent) {
        onTick()
    }
}
