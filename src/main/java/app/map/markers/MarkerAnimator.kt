/*
 * Animates a map marker towards a new position while turning it to face its direction of travel.
 * Each call cancels any running animation for that marker, then plays a position animator and a
 * one-second rotation animator together. The running set is kept in a shared map keyed by marker
 * until it ends.
 */
package app.map.markers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import app.interpolation.LatLngInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object MarkerAnimator {
    /**
     * Shared across all markers; holds at most one running set per marker.
     */
    private val animationSets = mutableMapOf<Marker, AnimatorSet>()

    fun animateMarker(marker: Marker, newLatLng: LatLng, duration: Long) {
        // Stop any ongoing animation for this marker
        animationSets[marker]?.cancel()

        val startPosition = marker.position
        val startRotation = marker.rotation
        // When the position is unchanged the heading is kept; otherwise the bearing of two equal
        // points would be 0 and the marker would snap north.
        val endRotation = if (startPosition == newLatLng) startRotation else calculateBearing(startPosition, newLatLng)


        val latLngAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            // Both animators start together, so with a 3000 ms duration the marker turns during
            // the first second and moves over 2000 ms.
            this.duration = duration - 1000L // rotation takes 1 second
            addUpdateListener(MarkerPositionUpdater(marker, LatLngInterpolator(), startPosition, newLatLng))
        }

        val rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 1000L // Rotation duration of one second
            addUpdateListener(MarkerRotationUpdater(marker, startRotation, endRotation))
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(latLngAnimator, rotateAnimator)
            // Stored before starting, and only after any earlier set was cancelled. Android's
            // cancel also fires the old set's end callback, which then removes only the old entry,
            // not this one.
            animationSets[marker] = this
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit
                // Drops the finished set so the map doesn't keep the marker, and detaches this
                // listener.
                override fun onAnimationEnd(p0: Animator) {
                    animationSets.remove(marker)
                    this@apply.removeAllListeners()
                }
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
            })
        }
    }

    private fun calculateBearing(start: LatLng, end: LatLng): Float {
        val startLat = Math.toRadians(start.latitude)
        val startLng = Math.toRadians(start.longitude)
        val endLat = Math.toRadians(end.latitude)
        val endLng = Math.toRadians(end.longitude)

        val diffLng = endLng - startLng

        val x = sin(diffLng) * cos(endLat)
        // Initial great-circle bearing terms: x is the east component and y the north component of
        // the direction from start to end.
        val y = cos(startLat) * sin(endLat) - sin(startLat) * cos(endLat) * cos(diffLng)

        val initialBearing = atan2(x, y)
        // atan2 gives -180..180 degrees; adding 360 and taking the remainder maps it into 0..360,
        // e.g. -90 becomes 270 (due west).
        val bearing = (Math.toDegrees(initialBearing).toFloat() + 360) % 360

        return bearing
    }
}
