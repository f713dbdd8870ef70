/*
 * Holds the geocoding data source; it defines no operations itself.
 */
package app.address.reverse

import app.remote.geocoding.GeocodingDataSource

class ReverseGeocodeUseCase(
    val geocodingDataSource: GeocodingDataSource,
)
