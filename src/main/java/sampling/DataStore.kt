package sampling

/**
 * The kinds of samples a timer keeps.
 */
enum class DataStore {
    RUNTIME_MEMORY,
    PROCESS_MEMORY,
    SYSTEM_MEMORY
}
