@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package persistentmap

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

// Mutable entry that writes value changes back into the map of linked values
internal class PersistentMapEntry<K, V>(
    val map: MutableMap<K, LinkedValue<V>>,  // Map that receives the updated links
    key: K,
    linkedValue: LinkedValue<V>
) : MapEntry<K, V>(key, linkedValue.value), MutableMap.MutableEntry<K, V> {

    var links = linkedValue

    override val value: V
        get() = links.value

    override fun setValue(newValue: V): V {
        val oldValue = links.value
        links = links.withValue(newValue)
        map[key] = links
        return oldValue
    }
}
