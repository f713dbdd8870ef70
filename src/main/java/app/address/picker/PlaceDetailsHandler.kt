/*
 * Pairs the place-details use case with the configuration repository, without behaviour.
 */
package app.address.picker

import app.places.usecase.PlaceDetailsUseCase
import domain.configuration.ConfigurationRepository

class PlaceDetailsHandler(
    val placeDetailsUseCase: PlaceDetailsUseCase,
    val configurationRepository: ConfigurationRepository,
)
