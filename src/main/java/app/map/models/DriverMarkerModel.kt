/*
 * Optional map state of one driver.
 */
package app.map.models

import app.address.DomainCoordinates

data class DriverMarkerModel(
    val id: String? = null,
    val position: DomainCoordinates? = null,
    val bearing: Float? = null,
    val iconUrl: String? = null
) {
    /**
     * Concatenates id and iconUrl; a null iconUrl adds nothing, while a null id prints as "null".
     */
    fun idWithIconUrl(): String {
        return "$id${iconUrl ?: ""}"
    }
}
