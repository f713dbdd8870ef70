package com.belronex.core.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.address.DomainCoordinates

/**
 * An address the passenger picked: its text, its position, the location types the server gave it
 * and the dispatch system's id for it.
 */
data class DomainAddress(
    val id: String? = null,
    val description: String? = null,
    val coordinates: DomainCoordinates? = null,
    val types: List<String>? = null,
    val dispatchAddressId: String? = null,
) : Parcelable {

    /**
     * True when the text is a Google plus code (e.g. "9G8F+6X") rather than a street address.
     */
    val isPlusCode: Boolean
        get() = description?.trim()?.let { PLUS_CODE.containsMatchIn(it) } == true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeParcelable(coordinates, flags)
        parcel.writeStringList(types)
        parcel.writeString(dispatchAddressId)
    }

    companion object CREATOR : Parcelable.Creator<DomainAddress> {
        private val PLUS_CODE = Regex("^[23456789CFGHJMPQRVWX]{2,8}\\+[23456789CFGHJMPQRVWX]{0,3}(\\s|,|$)", RegexOption.IGNORE_CASE)

        override fun createFromParcel(parcel: Parcel): DomainAddress {
            return DomainAddress(
                id = parcel.readString(),
                description = parcel.readString(),
                coordinates = parcel.readParcelable(DomainCoordinates::class.java.classLoader),
                types = parcel.createStringArrayList(),
                dispatchAddressId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DomainAddress?> {
            return arrayOfNulls(size)
        }
    }
}
