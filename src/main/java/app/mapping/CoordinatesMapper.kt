/*
 * Converts a nullable network Coordinates into DomainCoordinates by passing its latitude and
 * longitude to letIfBothNonNull; a null input passes two nulls.
 */
package app.mapping

import app.address.DomainCoordinates
import app.util2.letIfBothNonNull
import com.belronex.core.data.model.address.Coordinates

object CoordinatesMapper {
    fun toLatLng(coordinates: Coordinates?): DomainCoordinates? {
        return letIfBothNonNull(coordinates?.latitude, coordinates?.longitude) { lat: Double, lng: Double ->
            DomainCoordinates(lat, lng)
        }
    }
}
