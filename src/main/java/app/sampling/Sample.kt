package app.sampling

/**
 * Two consecutive readings of one value.
 */
class Sample(val current: Reading, val previous: Reading)
