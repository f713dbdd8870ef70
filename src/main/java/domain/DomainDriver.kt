/*
 * Driver details made Parcelable: writeToParcel writes fields in declaration order, and
 * DomainDriverCreator reads them back in that same order into the constructor. A 0 or 1 flag
 * precedes the optional address so that null can be restored. Adding or reordering a field means
 * changing both sides together.
 */
package domain

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress

data class DomainDriver(
    val id: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val license: String? = null,
    val pictureUrl: String? = null,
    val currentPosition: DomainAddress? = null,
    val phoneNumber: String? = null,
    val iconUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(license)
        parcel.writeString(pictureUrl)
        // The flag tells createFromParcel whether an address follows; without it the reader could
        // not tell null from written address data.
        if (currentPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentPosition.writeToParcel(parcel, i)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(iconUrl)
    }

    class DomainDriverCreator : Parcelable.Creator<DomainDriver> {
        override fun createFromParcel(parcel: Parcel): DomainDriver {
            return DomainDriver(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DomainAddress.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): kotlin.Array<DomainDriver?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainDriver> = DomainDriverCreator()
    }
}
