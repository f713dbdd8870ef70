/*
 * Models an address field identified by a string id, and only that id is written when it is
 * parceled.
 */
package fieldmodel

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType

data class ViaFieldType(
    val id: String
) : AddressFieldType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ViaFieldType> {
            override fun createFromParcel(parcel: Parcel): ViaFieldType =
                ViaFieldType(parcel.readString()!!)

            override fun newArray(size: Int): Array<ViaFieldType?> = arrayOfNulls(size)
        }
    }
}
