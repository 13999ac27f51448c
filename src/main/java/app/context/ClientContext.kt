package app.context

/** What a part of the SDK reads of the platform it runs on. */
interface ClientContext
