/*
 * Calls the action model's onClick when present, otherwise does nothing.
 */
package app.favourites.ui

class InvokeOptionalCallback(
    private val component: FavouriteListActionModel
) : () -> Unit {
    override fun invoke() {
        component.onClick?.invoke()
    }
}
