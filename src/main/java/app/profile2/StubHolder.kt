/*
 * Declares an empty class with no members, state or behavior.
 */
package app.profile2

class StubHolder
