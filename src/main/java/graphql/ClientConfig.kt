/*
 * Wraps a NetworkType as a ConfigSource that QueryBuilder reads to choose image widths.
 */
package graphql

import com.netflix.mediaclient.util.NetworkType
import settings.ConfigSource

class ClientConfig(val networkType: NetworkType) : ConfigSource
