/*
 * Carries the places data source and a ValidateInputUseCase named addressValidationUseCase.
 */
package app.places.validation

import app.places.data.PlacesNetworkDataSource
import app.validation.usecase.ValidateInputUseCase

class PlaceValidationUseCase(
    val placesDataSource: PlacesNetworkDataSource,
    val addressValidationUseCase: ValidateInputUseCase,
)
