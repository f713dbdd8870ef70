/*
 * Provides a stateless address field type as a singleton that keeps its identity across parceling.
 */
package fieldmodel

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.presentation.AddressFieldType

object DefaultFieldType : AddressFieldType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it, so reads stay in step with writes.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DefaultFieldType> {
        override fun createFromParcel(parcel: Parcel): DefaultFieldType {
            parcel.readInt()
            return DefaultFieldType
        }

        override fun newArray(size: Int): Array<DefaultFieldType?> = arrayOfNulls(size)
    }
}
