package app.rules

/**
 * Where a criterion's readings come from.
 */
interface Source
