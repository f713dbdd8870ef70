package geo

import android.location.Location
import app.address.DomainCoordinates

/** Initial bearing in degrees (-180..180) from these coordinates to [other], or null when there is no [other]. */
fun DomainCoordinates.bearingTo(other: DomainCoordinates?): Double? {
    if (other == null) return null
    val from = Location("").apply { latitude = this@bearingTo.latitude; longitude = this@bearingTo.longitude }
    val to = Location("").apply { latitude = other.latitude; longitude = other.longitude }
    return from.bearingTo(to).toDouble()
}
