package app.lazylist

/** Watches a lazy list's state for the items that come into view. */
interface ListStateController
