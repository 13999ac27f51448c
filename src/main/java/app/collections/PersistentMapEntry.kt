/*
 * Map entry handed out while iterating a persistent hash map builder; it keeps its own copy of the
 * value and passes each write on to the parent iterator.
 */
package app.collections

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator

public class PersistentMapEntry(
    public val parentIterator: PersistentHashMapBuilderEntriesIterator<Any?, Any?>,
    key: Any?,
    initialValue: Any?,
) : MutableMap.MutableEntry<Any?, Any?>, MapEntry<Any?, Any?>(key, initialValue) {
    public var storedValue: Any? = initialValue

    public fun storeValue(v: Any?) { storedValue = v }

    override val value: Any?
        get() = storedValue

    override fun setValue(newValue: Any?): Any? {
        val old = value
        storeValue(newValue)
        // The builder only changes through the iterator, because storeValue just updates this
        // entry's local copy.
        parentIterator.setValue(key, newValue)
        return old
    }
}
