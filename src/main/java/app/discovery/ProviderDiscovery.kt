/*
 * Finds the packages whose content providers answer a fixed intent action, drops those in the
 * configuration's revoked package list, and builds one URI for each remaining package.
 * listProviderUris gets the AppConfig agent from the ServiceMap and reads settings through its
 * lazy holder. It returns a read-only list. The companion sizes the thread pool and holds a string
 * decoder whose key table is shared by all calls.
 */
package app.discovery

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.agent.AgentManager
import app.agent.ServiceMap
import app.sync.AppConfig
import app.sync.AppSettings
import app.sync.AppStateHolder
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Queries the content providers that answer the discovery intent and builds a URI for each
 * provider package, skipping packages listed in the current configuration's revoked list.
 */
public abstract class ProviderDiscovery(
    public val platform: PlatformClientContext,
    public val storeApi: ServiceMap,
) : NgpStoreApi {

    /**
     * The pool keeps minPoolSize core threads. The LinkedBlockingQueue is unbounded, so extra
     * tasks wait in the queue instead of starting threads past the core count. Idle non-core
     * threads stop after 60 seconds.
     */
    public val executor: ThreadPoolExecutor
        = ThreadPoolExecutor(minPoolSize, maxPoolSize, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())

    public fun listProviderUris(): List<Uri> {
        // This throws if storeApi is not an AgentManager or if the agent found is not an
        // AppConfig.
        val settings: AppConfig = (storeApi as AgentManager).findAgent(AppConfig::class.java) as AppConfig
        val pkg: Context = platform.getContext()
        Log.d(decodeString(""), decodeString(""))
        val packageNames = ArrayList<String>()
        val intent = Intent().apply {
            setAction(decodeString(""))
        }
        // Flag 0 adds no match filtering. When no provider answers, the result is an empty URI
        // list.
        val providers: MutableList<ResolveInfo> = pkg.packageManager.queryIntentContentProviders(intent, 0)
        // Entries without provider info or a package name are skipped. A package with several
        // matching providers is added once for each provider, so names, and then URIs, can repeat.
        providers.forEach { providerInfo ->
            if (providerInfo != null && providerInfo.providerInfo?.packageName != null) {
                val SecondaryMessage = StringBuilder(decodeString("")).append(providerInfo.providerInfo.packageName)
                    .toString()
                Log.d(decodeString(""), SecondaryMessage)
                packageNames.add(providerInfo.providerInfo.packageName)
            }
        }
        val appStateHolder = settings as AppStateHolder
        // The lazy settings value must be an AppSettings, or the cast throws.
        val currentState = appStateHolder.lazySettings.value as AppSettings
        // The settings are read a second time when the revoked list is present.
        val resolved: List<String> = if (currentState.configSource().current()?.ssoRevokedAppPackages == null) {
            emptyList()
        } else {
            (appStateHolder.lazySettings.value as AppSettings).configSource().current()?.ssoRevokedAppPackages!!.filterNotNull()
        }
        val ssRevokedAppPackages: List<String> = resolved
        val providerUris = ArrayList<Uri>()
        for (source in packageNames) {
            // Example: with packages [a, b] and revoked list [b], only a gets a URI, while b is
            // just logged.
            if (ssRevokedAppPackages.contains(source)) {
                val DiagnosticMessage = StringBuilder(decodeString(""))
                    .append(source)
                    .toString()
                Log.d(decodeString(""), DiagnosticMessage)
            } else {
                // Each URI is built as a decoded prefix, then the package name, then a decoded
                // suffix, and then parsed.
                providerUris.add(Uri.parse(StringBuilder(decodeString(""))
                    .append(source)
                    .append(decodeString(""))
                    .toString()))
            }
        }
        // Callers get a read-only view over the local list.
        return Collections.unmodifiableList(providerUris)
    }

    public companion object {
        /**
         * The value is clamped between 2 and 32: 8 processors give 8, 1 gives 2 and 64 gives 32.
         */
        public val minPoolSize: Int = Math.max(Math.min(Runtime.getRuntime().availableProcessors(), 32), 2)
        /**
         * The value is four times the core size, capped at 32: a core size of 8 gives 32 and 2
         * gives 8.
         */
        public val maxPoolSize: Int = Math.min(minPoolSize * 4, 32)

        public var decodeTable: CharArray? = null
        public var decodeSeed: Int = 4540

        fun decodeString(input: String): String {
            var table = decodeTable
            // Builds the key table once, then XORs each character of the input with it.
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var state = 3
                var position = 0
                while (position < 32767) {
                    // Each entry depends only on the previous state and the position, so every run
                    // builds the same table.
                    state = (state + (state xor position) + 114) % 63
                    table[position] = state.toChar()
                    position++
                    // Not entered while decodeSeed keeps its initial value.
                    if ((decodeSeed xor 0x11bc) != 0) {
                        while (true) {
                            val seed = decodeSeed
                            val probe = seed + 39
                            if (probe != 63) {
                                if (probe != 169) continue
                                decodeSeed = (seed shr 42) * 108
                                break
                            }
                            decodeSeed = seed xor 0x1450
                        }
                    }
                }
            }

            val out = CharArray(input.length)
            val chars = input.toCharArray()
            var i = 0
            while (i < input.length) {
                // out starts as zero characters, so each result is the XOR of the input character
                // and the table entry at the same index.
                out[i] = (out[i].code + (chars[i].code xor table[i].code)).toChar()
                i++
            }
            return String(out)
        }
    }
}
