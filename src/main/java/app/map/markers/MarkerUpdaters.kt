package app.map.markers

import android.animation.ValueAnimator
import app.interpolation.LatLngInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** Moves a car's marker to its new position (MarkerSyncLambda), as MarkerAnimator animates it. */
fun Marker.animateMarker(newLatLng: LatLng, duration: Long) = MarkerAnimator.animateMarker(this, newLatLng, duration)

/** Puts [marker] at the animation's point between [start] and [end]. */
class MarkerPositionUpdater(
    private val marker: Marker,
    private val interpolator: LatLngInterpolator,
    private val start: LatLng,
    private val end: LatLng,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        marker.position = interpolator.interpolate(animation.animatedFraction, start, end)
    }
}

/** Turns [marker] from [start] to [end] degrees, the shorter way round. */
class MarkerRotationUpdater(
    private val marker: Marker,
    private val start: Float,
    private val end: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val turn = ((end - start + 540f) % 360f) - 180f
        marker.rotation = (start + turn * animation.animatedFraction + 360f) % 360f
    }
}
