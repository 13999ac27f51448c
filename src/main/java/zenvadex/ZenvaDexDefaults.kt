/*
 * Declares an empty class with no parameters, fields or methods.
 */
package zenvadex

class ZenvaDexDefaults(
)
{

}
