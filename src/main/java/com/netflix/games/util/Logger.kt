/*
 * Declares a five-level logging sink whose implementers supply only the lambda-taking methods,
 * because the String overloads below forward to them.
 */
package com.netflix.games.util

interface Logger {
    fun verbose(tag: String, message: () -> String)
    fun debug(tag: String, message: () -> String)
    fun info(tag: String, message: () -> String)
    fun warning(tag: String, message: () -> String)
    fun error(tag: String, message: () -> String)

    /**
     * Wrapping an already-built string in a lambda lets one implementation serve both overloads.
     */
    fun verbose(tag: String, message: String): Unit = verbose(tag) { message }
    fun debug(tag: String, message: String): Unit = debug(tag) { message }
    fun info(tag: String, message: String): Unit = info(tag) { message }
    fun warning(tag: String, message: String): Unit = warning(tag) { message }
    fun error(tag: String, message: String): Unit = error(tag) { message }
}
