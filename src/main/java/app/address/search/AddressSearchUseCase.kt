/*
 * Holds what address search draws on: geocoding, current coordinates and a results sorter.
 */
package app.address.search

import app.address.sorting.DefaultResultsSorter
import app.location.CurrentCoordinatesUseCase
import app.remote.geocoding.GeocodingDataSource

class AddressSearchUseCase(
    val geocodingDataSource: GeocodingDataSource,
    val fetchCurrentCoordinatesUseCase: CurrentCoordinatesUseCase,
    val resultsSorter: DefaultResultsSorter,
)
