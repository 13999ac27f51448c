package app.profile2

/** The kind of a journalled cloud-save request; the journal keeps its ordinal, so the order is data. */
enum class BlobRequestType {
    READ,
    WRITE,
    DELETE,
    RESOLVE_LOCAL,
    RESOLVE_REMOTE,
    COMMIT,
}
