/*
 * Common type for map markers, exposing only a possibly null position.
 */
package app.map.models

import app.address.DomainCoordinates

interface MapMarker {
    val position: DomainCoordinates?
}
