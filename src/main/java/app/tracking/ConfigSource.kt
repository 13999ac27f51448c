package app.tracking

class ConfigSource : ConfigNode {
    companion object {
        /** The hidden-string decoder that TrackingUtils names; no decoder exists, so the value is returned as it is. */
        @JvmStatic
        fun decodeString(value: String): String = value
    }
}
