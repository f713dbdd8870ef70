/*
 * Event asking for a map load, optionally carrying settings, which default to null.
 */
package app.map

import app.map.models.MapSettingsModel

data class RequestMapLoadEvent(
    val mapSettings: MapSettingsModel? = null
)
