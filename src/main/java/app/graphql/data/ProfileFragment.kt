/*
 * Holds an id plus three optional nested objects as fragment data, and defines equality, hashing
 * and a labeled toString over all four. Its companion keeps a mutable hashSalt, which the null
 * branches of hashCode read, and label strings that are assigned when the companion initializes.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment

class ProfileFragment(
    val id: String,
    val info: Stat2?,
    val cast: TypenameHolder3?,
    val image: TypenameBox?
) : Fragment.Data {
    /**
     * A reference match returns true at once and a different type returns false. Otherwise the
     * first field that differs returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ProfileFragment) {
            return false
        }

        val that = other as ProfileFragment

        if (id != that.id) {
            return false
        }
        if (info != that.info) {
            return false
        }
        if (cast != that.cast) {
            return false
        }
        if (image != that.image) {
            return false
        }
        return true
    }

    /**
     * Builds ((id * 31 + info) * 31 + cast) * 31 + image from the fields' hashes, where a null
     * info adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31
        result = result + (info?.hashCode() ?: 0)
        result = result * 31
        // With hashSalt at its starting 5843, the test hashSalt <= 5842 fails, so a null cast adds
        // nothing to result.
        if (cast == null) {
            // Guard branches below only run once hashSalt has left its initial value
            if (hashSalt <= 5842) {
                while (hashSalt + 52 != 4) {
                }
                while (true) {
                    hashSalt *= 29
                }
            }
        } else {
            result = result + cast.hashCode()
        }
        result = result * 31
        // 0x16d3 is 5843, so while hashSalt still holds its starting value the xor gives 0 and a
        // null image also adds nothing.
        if (image == null) {
            if ((hashSalt xor 0x16d3) != 0) {
                while (true) {
                    val current = hashSalt
                    val shifted = current + 78
                    if (shifted != 86) {
                        if (shifted != 175) {
                            if (shifted != 254) {
                                if (shifted != 409) {
                                    continue
                                }
                                while (true) {
                                    hashSalt = hashSalt xor 0x112c
                                }
                            }
                            hashSalt = (current + current) * 100 % 48
                        }
                    } else {
                        hashSalt = (current shr 19) xor 0x611
                    }
                    hashSalt = ((hashSalt xor 0x1117) * 53) shr 37
                }
            }
        } else {
            result = result + image.hashCode()
        }
        return result
    }

    override fun toString(): String {
        // Appends the id, info, cast and image in order, each after its label, and ends with a
        // closing parenthesis.
        return StringBuilder(toStringPrefix).append(id).append(labelSeparatorA).append(info).append(labelSeparatorB).append(cast).append(labelSeparatorC).append(image).append(')').toString()
    }

    companion object {

        /**
         * Starts at 5843. Both null-field branches in hashCode test this value before they do
         * anything.
         */
        var hashSalt: Int = 5843

        lateinit var labelSeparatorA: String

        lateinit var aParamName: String

        lateinit var labelSeparatorB: String

        lateinit var labelSeparatorC: String

        lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        /**
         * Assigns the five label strings; toString reads the prefix and the three separators.
         * Passing true repeats the same assignments.
         */
        fun initStrings(resetAllInitializers: Boolean) {
            if (resetAllInitializers) {
                initStrings(false)
            }
            labelSeparatorA = IdAdapter.decryptString("")
            aParamName = IdAdapter.decryptString("")
            labelSeparatorB = IdAdapter.decryptString("")
            labelSeparatorC = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
