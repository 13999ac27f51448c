/*
 * Declares an empty internal class whose only member is a companion.
 */
package notifications

internal class CompanionHolder {

    companion object
}
