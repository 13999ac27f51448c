/*
 * Apollo fragment data for an item with a required name and path plus an optional detail, note and
 * tag. equals and hashCode walk the five fields in order, and hashCode also reads, and may
 * rewrite, the shared companion field hashSeed when detail is null. toString interleaves the
 * values with companion labels that initStrings sets on companion initialization. pathCheckLabel
 * and nameCheckLabel are assigned there too, but toString never reads them.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ItemFragment2(
  val name: String,
  val path: String,
  val detail: ArtworkHolder2?,
  val note: String?,
  val tag: String?,
) : Fragment.Data {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ItemFragment2) return false
    if (name != o.name) return false
    if (path != o.path) return false
    if (detail != o.detail) return false
    if (note != o.note) return false
    if (tag != o.tag) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (path.hashCode())
    val detailHash: Int
    if (detail == null) {
      // Only runs once hashSeed has been lowered below its initial value.
      if (hashSeed <= 5257) {
        var next = 0
        while (true) {
          val seed = hashSeed
          val key = seed + 26
          if (key != 50) {
            if (key != 129) {
              if (key == 137) {
                next = ((seed + seed) shr 51) % 109
                break
              }
              if (key != 188) continue
              hashSeed = ((seed + seed) shr 74) + seed
              hashSeed = hashSeed % 103 * 70
            }
          } else {
            hashSeed = hashSeed % 103 * 70
          }
          next = hashSeed xor 0x9BA
          break
        }
        hashSeed = next
      }
      // A null detail adds 0 here, and hashSeed itself never enters the returned hash.
      detailHash = 0
    } else {
      detailHash = detail.hashCode()
    }
    result = 31 * result + detailHash
    result = 31 * result + (note?.hashCode() ?: 0)
    result = 31 * result + (tag?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder().append(prefix).append(name).append(namePrefix).append(path).append(detailPrefix).append(detail).append(notePrefix).append(note).append(tagPrefix).append(tag).append(')').toString()

  companion object {
    lateinit var prefix: String
    lateinit var namePrefix: String
    lateinit var pathCheckLabel: String
    lateinit var nameCheckLabel: String
    lateinit var detailPrefix: String
    lateinit var notePrefix: String
    lateinit var tagPrefix: String
    // Shared by every instance and written only inside hashCode. It starts at 5258 (0x148A), one
    // above the 5257 bound that hashCode tests.
    @JvmField var hashSeed = 0x148A

    @JvmStatic
    fun initStrings(reset: Boolean) {
      if (reset) initStrings(false)
      detailPrefix = IdAdapter.decryptString("")
      notePrefix = IdAdapter.decryptString("")
      tagPrefix = IdAdapter.decryptString("")
      namePrefix = IdAdapter.decryptString("")
      pathCheckLabel = IdAdapter.decryptString("")
      prefix = IdAdapter.decryptString("")
      nameCheckLabel = IdAdapter.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
