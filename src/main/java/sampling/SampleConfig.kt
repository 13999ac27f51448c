package sampling

/**
 * The settings a sampling timer is made with.
 */
interface SampleConfig
