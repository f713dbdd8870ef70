/*
 * Holds an optional id, label and click callback for one list action; id fulfils Identifiable.
 */
package app.favourites.ui

data class FavouriteListActionModel(
    override val id: String? = null,
    val text: String? = null,
    val onClick: (() -> Unit)? = null
) : Identifiable
