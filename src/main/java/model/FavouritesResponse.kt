/*
 * Holds favourites: an optional home one, an optional work one, and a list of custom ones that is
 * empty by default.
 */
package model

import com.belronex.core.domain.model.favourites.DomainFavourite

data class FavouritesResponse(
    val home: DomainFavourite? = null,
    val work: DomainFavourite? = null,
    val customs: List<DomainFavourite> = emptyList()
)
