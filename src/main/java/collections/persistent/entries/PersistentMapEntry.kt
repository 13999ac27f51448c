/*
 * Gives a mutable entry used while iterating a persistent hash map builder. setValue updates this
 * entry's own value and also writes it through the parent iterator to the builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections.persistent.entries

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator

internal class PersistentMapEntry<K, V>(
    private val parentIterator: PersistentHashMapBuilderEntriesIterator<K, V>,
    key: K,
    value: V
) : MapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    /**
     * The value getter reads this field, so a setValue shows on this entry at once.
     */
    private var currentValue: V = value

    fun setInternalValue(newValue: V) {
        currentValue = newValue
    }

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        // Read before the write, so the value returned is the previous one.
        val oldValue = value
        setInternalValue(newValue)
        parentIterator.setValue(key, newValue)
        return oldValue
    }
}
