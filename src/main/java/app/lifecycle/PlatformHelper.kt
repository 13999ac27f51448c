/*
 * Builds one rollout object from the app's QoE sampling settings and provides a string decoder for
 * other classes. initialize gets the AppConfig agent from the platform's registry and reads its
 * lazily loaded settings through the same object seen as an AppStateHolder. It copies six sampling
 * values into a RolloutConfig and stores a FeatureRollout in instance.
 */
package app.lifecycle

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform
import app.agent.ServiceMap as AgentRegistry
import app.lifecycle2.FeatureRollout
import app.sync.AppConfig
import app.sync.AppStateHolder

object PlatformHelper {

    var instance: RolloutCallbacks? = null
        private set
    private var keyTable: CharArray? = null

    fun initialize(applicationContext: Context, netflixPlatform: NetflixPlatform) {
        // Once instance is set, later calls do nothing. Each early return below leaves it null, so
        // a later call can try again.
        if (instance != null) {
            return
        }
        val appConfig = (netflixPlatform.getAgentRegistry() as AgentRegistry).findAgent(AppConfig::class.java) as AppConfig? ?: return
        val appStateHolder = appConfig as AppStateHolder
        val statusValue = appStateHolder.lazySettings.value
        // If the settings carry no appQoeConfig, no rollout is created.
        val samplingConfig = statusValue.config.appQoeConfig ?: return

        val rolloutConfig = RolloutConfig(
            battery = samplingConfig.batteryTrackingSamplePercentage,
            cpu = samplingConfig.cpuSamplePercentage,
            fpsPerf = samplingConfig.fpsPerfTrackingSamplePercentage,
            memory = samplingConfig.memoryTrackingSamplePercentage,
            navigationLevel = samplingConfig.navLevel,
            networkPerf = samplingConfig.networkPerfTrackingSamplePercentage
        )

        instance = FeatureRollout(applicationContext, netflixPlatform, rolloutConfig)
    }

    // Decodes an obfuscated literal by XOR-ing it with a generated key table
    @JvmStatic
    fun decodeString(value: String): String {
        // The key table is built on the first call and shared by all later calls. The modulo keeps
        // every entry in 0..62.
        if (keyTable == null) {
            val table = CharArray(32767)
            var acc = 3
            for (i in table.indices) {
                acc = acc + (acc xor i) + 116
                acc %= 63
                table[i] = acc.toChar()
            }
            keyTable = table
        }

        val output = CharArray(value.length)
        val chars = value.toCharArray()
        for (i in output.indices) {
            // Input char i is paired with table entry i, so the output always has the input's
            // length.
            output[i] = (chars[i].code xor keyTable!![i].code).toChar()
        }
        return String(output)
    }
}
