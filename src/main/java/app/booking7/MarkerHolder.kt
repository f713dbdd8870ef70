/*
 * Mutable holder grouping the booking map's markers, route data and polylines in one place.
 */
package app.booking7

import com.google.android.gms.maps.model.Marker

import java.util.ArrayList

class MarkerHolder {
        var pickupMarker: Marker? = null
        var dropoffMarker: Marker? = null
        var driverMarker: Marker? = null
        var etaMarker: Marker? = null
        var tag: String? = null
        val routes = ArrayList<Any>()
        /**
         * MarkerSyncLambda matches these by tag against each driver's idWithIconUrl.
         */
        val markers = ArrayList<Marker>()
        val polylines = ArrayList<Any>()
    }
