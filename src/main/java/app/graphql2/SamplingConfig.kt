/*
 * Six integer sampling settings: a navigation level and five per-feature sample percentages.
 */
package app.graphql2

data class SamplingConfig(
    val navLevel: Int,
    val cpuSamplePercentage: Int,
    val batteryTrackingSamplePercentage: Int,
    val memoryTrackingSamplePercentage: Int,
    val fpsPerfTrackingSamplePercentage: Int,
    val networkPerfTrackingSamplePercentage: Int
)
