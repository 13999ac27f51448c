/*
 * Declares an empty class with no members, state or behavior.
 */
package zenvadex

class Defaults
