/*
 * Carries a latitude and longitude pair that can be written to and rebuilt from an Android Parcel.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

data class DomainCoordinates(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel's read order: latitude first, then longitude.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<DomainCoordinates> {
        override fun createFromParcel(parcel: Parcel): DomainCoordinates {
            // Kotlin evaluates arguments left to right, so the first double read becomes latitude.
            return DomainCoordinates(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<DomainCoordinates?> {
            return arrayOfNulls(size)
        }

    }
}
