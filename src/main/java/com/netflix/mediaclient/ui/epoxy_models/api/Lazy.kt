package com.netflix.mediaclient.ui.epoxy_models.api

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Computes the value on first access and caches it, without any synchronization.
internal class Lazy(
  private val initializer: (Any?, KProperty<*>) -> Any?
) : ReadOnlyProperty<Any?, Any?> {
  private var value: Any? = EMPTY

  override fun getValue(
    thisRef: Any?,
    property: KProperty<*>
  ): Any? {
  if (value == EMPTY) value = initializer(thisRef, property)

    return value}

  object EMPTY

  companion object {
    @JvmField
    var decodeTable: CharArray? = null

    // Decodes a string stored in encoded form by XOR-ing it with a generated key table.
    @JvmStatic
    fun decode(s: String): String {
      if (decodeTable == null) {
        val table = CharArray(32767)
        var key = 3
        for (index in 0 until 32767) {
          key = (key + (key xor index) + 37) % 63
          table[index] = key.toChar()
        }
        decodeTable = table
      }
      val table = decodeTable!!
      val result = CharArray(s.length)
      val chars = s.toCharArray()
      for (index in s.indices) {
        result[index] = (chars[index].code xor table[index].code).toChar()
      }
      return String(result)
    }
  }
}
