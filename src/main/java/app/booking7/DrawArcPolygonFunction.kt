/*
 * Draws a curved preview arc between two coordinates on the booking activity's map as a thin
 * outlined polygon. It computes a circle that passes through both points, sweeps 500 points along
 * it and then retraces them, and strokes the outline in a theme colour chosen for contrast. It
 * does nothing while the activity has no map.
 */
package app.booking7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.address.DomainCoordinates
import app.ui.decor.dpToPx
import app.ui.decor.hasGoodContrast
import app.ui.decor.resolveThemeAttr
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/**
 * Draws the preview arc between pickup and destination, stores the polygon in the marker
 * holder and returns the result of that add, or null while the map isn't available.
 */
internal class DrawArcPolygonFunction(
    private val activity: BookingActivity,
) : (DomainCoordinates, DomainCoordinates) -> Boolean? {

    override fun invoke(
        pickupPosition: DomainCoordinates,
        destinationPosition: DomainCoordinates,
    ): Boolean? = activity.consumerMap?.let { map ->
        val polylines = activity.markerHolder.polylines
        val firstLatLng = LatLng(pickupPosition.latitude, pickupPosition.longitude)
        val secondLatLng = LatLng(destinationPosition.latitude, destinationPosition.longitude)

        // Try colorPrimary first; fall back to colorOnSurface if contrast is insufficient against the surface.
        val primaryColor = Color(activity.resolveThemeAttr(R.attr.colorPrimary))
        val fallbackColor = Color(activity.resolveThemeAttr(R.attr.colorOnSurface))
        val surfaceColor = Color(activity.resolveThemeAttr(R.attr.colorSurface))

        val arcStrokeColor = (if (primaryColor.hasGoodContrast(surfaceColor)) {
            primaryColor
        } else {
            fallbackColor
        }).toArgb()

        // Adding 90 degrees to the travel heading offsets the apex sideways, perpendicular to the
        // line between the two points.
        val baseBearing = 90.0
        // The arc is always built from the end with a non-negative heading, so it bows to the same side.
        var travelHeading = com.google.maps.android.SphericalUtil
            .computeHeading(firstLatLng, secondLatLng)
        val segmentDistance: Double
        val midPoint: LatLng
        if (travelHeading < 0.0) {
            segmentDistance = com.google.maps.android.SphericalUtil
                .computeDistanceBetween(secondLatLng, firstLatLng)
            travelHeading = com.google.maps.android.SphericalUtil
                .computeHeading(secondLatLng, firstLatLng)
            midPoint = com.google.maps.android.SphericalUtil
                .computeOffset(secondLatLng, segmentDistance * 0.5, travelHeading)
        } else {
            segmentDistance = com.google.maps.android.SphericalUtil
                .computeDistanceBetween(firstLatLng, secondLatLng)
            midPoint = com.google.maps.android.SphericalUtil
                .computeOffset(firstLatLng, segmentDistance * 0.5, travelHeading)
        }

        val arcPathRatio = 0.3
        val viewRatio = 0.09
        // These two lengths make the circle pass through both endpoints. For a 1000 m segment, the
        // radius is 1000*1.09/2/0.6 ≈ 908.3 m and the apex depth is 1000*0.91/2/0.6 ≈ 758.3 m. On
        // a flat approximation, sqrt(500² + 758.3²) ≈ 908.3 m, so the apex is one radius from each
        // endpoint.
        val arcDistance = segmentDistance * (1 + viewRatio) / 2 / (2 * arcPathRatio)
        val forwardArcDepth = segmentDistance * (1 - viewRatio) / 2 / (2 * arcPathRatio)

        val arcApex = com.google.maps.android.SphericalUtil
            .computeOffset(midPoint, forwardArcDepth, travelHeading + baseBearing)

        val arcPointCount = 500
        val headingToStart = com.google.maps.android.SphericalUtil
            .computeHeading(arcApex, firstLatLng)
        val headingToEnd = com.google.maps.android.SphericalUtil
            .computeHeading(arcApex, secondLatLng)
        // The sweep covers the angle between the apex's headings to the start and to the end.
        // Index runs from 0 to 499, so the last point falls one step short of the end heading.
        val headingStep = (headingToEnd - headingToStart) / arcPointCount

        val stubEdgePoints = ArrayList<LatLng>()

        val outlinePolygon = PolygonOptions().apply {
            for (index in 0 until arcPointCount) {
                val point = com.google.maps.android.SphericalUtil
                    .computeOffset(arcApex, arcDistance, index * headingStep + headingToStart)
                add(point)
                stubEdgePoints.add(point)
            }

            // Trace the arc back so the outline closes as a thin band instead of a chord.
            for (index in stubEdgePoints.size - 1 downTo 1) {
                // The loop stops at index 1, so the first vertex is not added again. The polygon
                // closes back to it on its own.
                add(stubEdgePoints[index])
            }
            strokeColor(arcStrokeColor)
            strokeWidth(3.dpToPx().toFloat())
        }
            .let { options ->
                map.addPolygon(options)
            }
            .also {
                // The temporary point list is cleared once the polygon is on the map, since every
                // vertex has already been copied into the options.
                stubEdgePoints.clear()
            }

        // The polygon is stored in the marker holder's collection, and the Boolean that add
        // returns becomes the result of invoke.
        polylines.add(outlinePolygon)
    }
}
