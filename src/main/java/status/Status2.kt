package status

/** The outcome of a discovery request, as the page and section fetchers give it in their results. */
enum class Status2 {
    SUCCESS,
    EMPTY,
    NETWORK_ERROR,
    REQUEST_ERROR,
}
