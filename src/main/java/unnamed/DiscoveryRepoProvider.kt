package unnamed

import com.netflix.games.discovery.uiInfra.DiscoveryRepoImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo

/** Gives the menu its discovery repository. */
object DiscoveryRepoProvider {
    fun createDiscoveryRepo(): DiscoveryRepo = DiscoveryRepoImpl()
}
