package result

/**
 * The result handed to a ResultCallback.
 */
interface CallbackResult
