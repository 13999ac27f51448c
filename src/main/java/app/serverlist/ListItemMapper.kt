/*
 * Turns a list into an index-to-value function that runs the mapper on each lookup.
 */
package app.serverlist

class ListItemMapper (
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    fun itemAt(index: Int) = mapper(items[index])

    override fun invoke(i: Int): Any? {
        return itemAt(i)
    }
}
