/*
 * Declares an empty class with no fields, methods or other members.
 */
package app.session2

class MarkerHolder
