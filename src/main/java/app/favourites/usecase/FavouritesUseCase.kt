/*
 * A use case whose only dependency is the favourites network data source; it has no methods.
 */
package app.favourites.usecase

import favourites.FavouritesNetworkDataSource

class FavouritesUseCase(
    val favouritesNetworkDataSource: FavouritesNetworkDataSource,
)
