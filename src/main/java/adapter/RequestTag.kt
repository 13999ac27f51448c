package adapter

/** The tag that a request of the transport carries. */
enum class RequestTag {
    DEFAULT
}
