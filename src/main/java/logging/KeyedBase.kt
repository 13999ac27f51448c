package logging

/** Base of the classes that give a log tag. */
open class KeyedBase(val logTag: String)
