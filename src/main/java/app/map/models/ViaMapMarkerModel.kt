/*
 * Numbered stop marker with hand-written equality that ignores the listener.
 */
package app.map.models

import app.address.DomainCoordinates

class ViaMapMarkerModel constructor(
    override val position: DomainCoordinates?,
    val onClick: MapMarkerOnClickListener?,
    val number: Int
) : MapMarker {
    /**
     * Two markers are equal when their exact class, position and number match; onClick never
     * counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ViaMapMarkerModel
        if (position != other.position) return false
        return number == other.number
    }

    /**
     * Uses only the fields that equals compares; a null position with number 3 hashes to 3.
     */
    override fun hashCode(): Int {
        var result = position?.hashCode() ?: 0
        result = 31 * result + number
        return result
    }

    override fun toString(): String {
        return "ViaMapMarkerModel(position=$position, onClick=$onClick, number=$number)"
    }
}
