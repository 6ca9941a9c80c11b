package app.callbacks

/**
 * An item that filters see.
 */
interface Element
