package events

/**
 * An event that marks a tick.
 */
interface TimedEvent
