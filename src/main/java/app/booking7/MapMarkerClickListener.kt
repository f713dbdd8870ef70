package app.booking7

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.map.models.MapMarkerOnClickListener

/**
 * [type] 0 forwards the click to the marker's [MapMarkerOnClickListener] tag; any other value only consumes it.
 */
class MapMarkerClickListener(val type: Int) : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        when (type) {
            0 -> {
                if (marker.tag is MapMarkerOnClickListener) {
                    (marker.tag as MapMarkerOnClickListener).onClick()
                }
                return true
            }
            else -> return true
        }
    }
}
