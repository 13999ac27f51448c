package obvira

/** The device identity cached for the MSL session, cleared when the device id changes, and the store's key. */
object AuthHolder {
    @JvmField
    var cached: Any? = null

    @JvmField
    var storageKey: String? = null
}
