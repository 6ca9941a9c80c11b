/*
 * Four origins; a SuccessResult records which one supplied its drawable.
 */
package app.decode

/**
 * Where an image result came from.
 */
enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
