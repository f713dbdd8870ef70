/*
 * Makes a saved place Parcelable by hand. The fields are written and read back in one fixed order,
 * and a missing value falls back to the constructor's default.
 */
package com.belronex.core.domain.model.favourites

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress

/**
 * A place the passenger saved: home, work or a custom place with the [name] they gave it.
 */
data class DomainFavourite(
    val id: String = "",
    var name: String = "",
    var address: DomainAddress = DomainAddress(),
    val type: DomainFavouriteType = DomainFavouriteType.CUSTOM,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is id, name, address, then type, and createFromParcel must read in the same
     * order; swapping one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeParcelable(address, flags)
        // The type is stored as its constant name, and reading it calls valueOf, which throws
        // IllegalArgumentException for a name the enum does not have.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<DomainFavourite> {
        override fun createFromParcel(parcel: Parcel): DomainFavourite {
            // A null comes back as the default: for example, a null name becomes "", a null
            // address becomes an empty DomainAddress, and a null type becomes CUSTOM.
            return DomainFavourite(
                id = parcel.readString() ?: "",
                name = parcel.readString() ?: "",
                address = parcel.readParcelable(DomainAddress::class.java.classLoader) ?: DomainAddress(),
                type = parcel.readString()?.let { DomainFavouriteType.valueOf(it) } ?: DomainFavouriteType.CUSTOM,
            )
        }

        override fun newArray(size: Int): Array<DomainFavourite?> {
            return arrayOfNulls(size)
        }
    }
}
