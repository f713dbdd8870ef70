/*
 * Calls the item's selection callback with the stored index, if one is set.
 */
package app.favourites.ui

class InvokeItemSelected(
    private val item: FavouriteListItemModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        item.onItemSelected?.invoke(index)
    }
}
