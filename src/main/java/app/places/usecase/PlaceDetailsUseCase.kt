/*
 * Carries a PlacesNetworkDataSource, named placesDataSource, given at construction.
 */
package app.places.usecase

import app.places.data.PlacesNetworkDataSource

class PlaceDetailsUseCase(
    val placesDataSource: PlacesNetworkDataSource,
)
