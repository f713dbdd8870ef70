/*
 * Styles and shows a journey sharing session on the map through raltaRaController. When the map
 * model has no session, the function returns null before touching the map. Otherwise it returns
 * Unit, and only if a controller is present it styles the consumer map's polylines and markers and
 * then passes the session to the controller. The style options are set before showSession so that
 * the session is drawn with them.
 */
package app.booking7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.map.models.MapModel
import app.ui.decor.dpToPx
import app.ui.decor.hasGoodContrast
import app.ui.decor.resolveThemeAttr
import app.booking.mapmarker.toBitmapDescriptor
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/**
 * Shows session information on map.
 *
 * @param mapModel holds the session to show.
 * @return null when there is no journey sharing session to show.
 */
internal fun BookingActivity.ShowGoogleFleetSessionCoroutine(mapModel: MapModel): Unit? {
    showLoader(true)
    val journeySharingSession =
        mapModel.googleFleetSession?.journeySharingSession ?: return null
    if (raltaRaController != null) {
        showLoader(true)

        raltaRaController?.let { controller ->
            with(controller.consumerMapStyle) {
                // active route polyline
                setPolylineStyleOptions(1,
                    PolylineOptions().apply {
                        val primaryColor = Color(resolveThemeAttr(R.attr.colorPrimary))
                        val onSurfaceColor = Color(resolveThemeAttr(R.attr.colorOnSurface))
                        val surfaceColor = Color(resolveThemeAttr(R.attr.colorSurface))
                        // Uses the primary color for the route only when it contrasts well with
                        // the surface color, and otherwise falls back to the on-surface color.
                        val routeColor =
                            if (primaryColor.hasGoodContrast(surfaceColor)) primaryColor else onSurfaceColor
                        color(routeColor.toArgb())
                        // The width is 6 dp converted to pixels, so the line keeps the same size
                        // across screen densities.
                        width(dpToPx(6).toFloat())
                        startCap(RoundCap())
                        endCap(RoundCap())
                        jointType(JointType.ROUND)
                        visible(true)
                    })
                // remaining route polyline
                setPolylineStyleOptions(
                    2, PolylineOptions().visible(false)
                )
                // vehicle, pickup, destination and via markers
                currentMarkerOptions?.let { options ->
                    setMarkerStyleOptions(1,
                        MarkerOptions().icon(options.icon).visible(true).anchor(0.5f, 0.5f))
                }
                // Marker 1 is styled only when currentMarkerOptions is non-null, while markers 2
                // to 4 always get drawable icons built with this activity as context.
                setMarkerStyleOptions(2,
                    MarkerOptions().icon(toBitmapDescriptor(R.drawable.ic_pickup_marker, this@ShowGoogleFleetSessionCoroutine))
                        .visible(true))
                setMarkerStyleOptions(3,
                    MarkerOptions().icon(toBitmapDescriptor(R.drawable.ic_destination_marker, this@ShowGoogleFleetSessionCoroutine))
                        .visible(true))

                setMarkerStyleOptions(4,
                    MarkerOptions().icon(toBitmapDescriptor(R.drawable.ic_via_marker, this@ShowGoogleFleetSessionCoroutine))
                        .visible(true))
            }
        }
        // Runs after all style options are set, so the session uses them.
        raltaRaController!!.showSession(journeySharingSession)
    }
    // Unit is returned whether or not a controller exists; only a missing session yields null.
    return Unit
}
