/*
 * Turns an index and an Int callback into an action with no arguments that calls the callback with
 * that index.
 */
package app.favourites.ui

class IndexedClickAction(
    private val index: Int,
    private val callback: (Int) -> Unit
) : () -> Unit {
    override fun invoke() = callback(index)
}
