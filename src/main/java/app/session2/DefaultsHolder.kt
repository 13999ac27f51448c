/*
 * Declares an empty class with no members, state or behavior at all.
 */
package app.session2

class DefaultsHolder
