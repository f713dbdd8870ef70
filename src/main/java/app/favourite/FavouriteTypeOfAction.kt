package app.favourite

import app.events.Action
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** The type of favourite a create-favourite action asks for. */
val Action.CreateFavourite.favouriteType: DomainFavouriteType?
    get() = type
