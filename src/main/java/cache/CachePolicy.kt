package cache

/** How a GraphQL operation may be answered; the repository sends it in the request-type header. */
enum class CachePolicy {
    DEFAULT,
    NETWORK_ONLY
}
