/*
 * Declares an empty class with no members in this package.
 */
package zenvadex

class ZenvaDexSyncDefaults
