/*
 * Holds a ConfigSource and exposes it to Java as a BaseConfigNode field.
 */
package app.tracking

class ConfigHolder(delegate: ConfigSource) {
    @JvmField
    val delegate: BaseConfigNode = delegate
}
