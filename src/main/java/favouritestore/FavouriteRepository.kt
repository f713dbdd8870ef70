package favouritestore

import app.favourites4.EditFavouriteUseCase

/** The favourite-editing use case (`PATCH v1/favorites/{id}`) under the name the edit-favourite view model holds it by. */
typealias FavouriteRepository = EditFavouriteUseCase
