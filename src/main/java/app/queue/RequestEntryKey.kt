/*
 * A value key built from a name, version, tag and payload, with its own equality, hashing and text
 * form. The label strings that toString reads sit in the companion and are filled from
 * QueueStringDecoder when the class is first loaded. Because of that, they are set before any
 * instance can print itself.
 */
package app.queue

import app.format.StringCodec
import app.format.StringHashCodec
import queuetasks.QueueStringDecoder

data class RequestEntryKey(
    @JvmField val name: String,
    @JvmField val version: Int,
    @JvmField val tag: String,
    @JvmField val payload: String
) {
    companion object {
        lateinit var prefix: String
        lateinit var nameParamName: String
        lateinit var tagParamName: String
        lateinit var payloadParamName: String
        lateinit var payloadLabel: String
        lateinit var versionLabel: String
        lateinit var tagLabel: String

        /**
         * Runs when the companion is initialised; without it the lateinit labels would throw the
         * first time toString reads them.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(retry: Boolean) {
            if (retry) initStrings(false)
            prefix = QueueStringDecoder.decode("")
            nameParamName = QueueStringDecoder.decode("")
            tagParamName = QueueStringDecoder.decode("")
            payloadParamName = QueueStringDecoder.decode("")
            payloadLabel = QueueStringDecoder.decode("")
            versionLabel = QueueStringDecoder.decode("")
            tagLabel = QueueStringDecoder.decode("")
        }
    }

    /**
     * Checks the three strings before the version, and a mismatch in any of the four fields makes
     * the keys unequal. Keep this field set in step with hashCode, which reads the same four
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.queue.RequestEntryKey) return false

        if (name != other.name) return false
        if (tag != other.tag) return false
        if (payload != other.payload) return false

        return version == other.version
    }

    override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = StringHashCodec.hashCombine(tag, result, 31)
        result = StringHashCodec.hashCombine(payload, result, 31)
        return version.hashCode() + result
    }

    /**
     * Writes the prefix and name, then each label followed by its field in tag, payload and
     * version order. The last step hands the builder, the version and a closing parenthesis to
     * StringCodec.appendValue, which gives the returned string.
     */
    override fun toString(): String {
        val sb = java.lang.StringBuilder()
        sb.append(prefix)
        sb.append(name)
        sb.append(tagLabel)
        sb.append(tag)
        sb.append(payloadLabel)
        sb.append(payload)
        sb.append(versionLabel)
        return StringCodec.appendValue(sb, version, ')')
    }
}
