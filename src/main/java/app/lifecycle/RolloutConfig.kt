package app.lifecycle

/**
 * The server's sampling percentages, one per tracked feature: the navigation tracker, the network monitor, and the
 * samplers (the memory samplers are the tree's only ones; CPU, FPS and battery have none).
 */
data class RolloutConfig(
    val battery: Int,
    val cpu: Int,
    val fpsPerf: Int,
    val memory: Int,
    val navigationLevel: Int,
    val networkPerf: Int,
) {
    fun trackerRollout(): Int = navigationLevel
    fun monitorRollout(): Int = networkPerf
    fun primaryComponentRollout(): Int = memory
    fun secondaryComponentRollout(): Int = memory
    fun tertiaryComponentRollout(): Int = memory
    fun additionalComponentsRollout(): Int = cpu
}
