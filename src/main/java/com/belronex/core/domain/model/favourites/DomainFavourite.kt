package com.belronex.core.domain.model.favourites

import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.parcelize.Parcelize

/** An address the passenger saved under a name (home, work or one of their own). */
@Parcelize
data class DomainFavourite(
    val id: String = "",
    val name: String = "",
    val address: DomainAddress,
    val type: DomainFavouriteType = DomainFavouriteType.CUSTOM,
) : Parcelable
