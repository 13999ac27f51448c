/*
 * Creates a new RetryPolicy with its default constructor on each call.
 */
package app.provider

import app.policy.RetryPolicy

class SessionFactory {
    fun create(): RetryPolicy {
        return RetryPolicy()
    }

}
