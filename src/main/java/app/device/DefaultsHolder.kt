/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package app.device

class DefaultsHolder {
    companion object
}
