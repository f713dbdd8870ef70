package app.interpolation

import com.google.android.gms.maps.model.LatLng

/** The point at [fraction] of the straight way from [from] to [to] (MarkerAnimator moves the cars' markers along it). */
class LatLngInterpolator {
    fun interpolate(fraction: Float, from: LatLng, to: LatLng) = LatLng(
        from.latitude + (to.latitude - from.latitude) * fraction,
        from.longitude + (to.longitude - from.longitude) * fraction,
    )
}
