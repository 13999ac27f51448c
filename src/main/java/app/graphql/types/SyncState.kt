package app.graphql.types

enum class SyncState(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""))
}
