/*
 * Row data for the favourites list; every field is nullable, defaults to null, and id satisfies
 * Identifiable.
 */
package app.favourites.ui

import android.graphics.drawable.Drawable

data class FavouriteListItemModel(
    override val id: String? = null,

    val label: String? = null,

    val text: String? = null,

    val icon: Drawable? = null,

    val isAdded: Boolean? = null,

    val onItemSelected: ((Int) -> Unit)? = null
): Identifiable
