package app.ticker

/**
 * Takes one sample each time its timer ticks.
 */
interface Sampler {
    fun sample()
}
