/*
 * Bundles what an address search needs: the application, search, optional place-details,
 * favourites and configuration sources. placeDetailsUseCase defaults to null, so callers may omit
 * it.
 */
package app.address.picker

import android.app.Application
import app.address.search.AddressSearchUseCase
import app.favourites.usecase.FavouritesUseCase
import app.places.usecase.PlaceDetailsUseCase
import domain.configuration.ConfigurationRepository

class AddressSearchHandler(
    val application: Application,
    val addressSearchUseCase: AddressSearchUseCase,
    val placeDetailsUseCase: PlaceDetailsUseCase? = null,
    val favouritesUseCase: FavouritesUseCase,
    val configurationRepository: ConfigurationRepository,
)
