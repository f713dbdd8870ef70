/*
 * Supplies another stateless singleton address field type that parcels as one int and unparcels to
 * itself.
 */
package fieldmodel

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType

object EmptyFieldType : AddressFieldType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptyFieldType> {
        override fun createFromParcel(parcel: Parcel): EmptyFieldType {
            // Consumes the int that writeToParcel wrote and ignores its value.
            parcel.readInt()
            return EmptyFieldType
        }

        override fun newArray(size: Int): Array<EmptyFieldType?> = arrayOfNulls(size)
    }
}
