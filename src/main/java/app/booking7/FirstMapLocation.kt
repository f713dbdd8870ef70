/*
 * Pairs nullable map coordinates with a flag marking them as the default fleet location.
 */
package app.booking7

import app.address.DomainCoordinates

data class FirstMapLocation(
    val coordinates: DomainCoordinates?,
    val isDefaultFleetLocation: Boolean,
)
