package app.callbacks

/** Where the stats repository hands what it has loaded. */
interface CallbackRegistry
