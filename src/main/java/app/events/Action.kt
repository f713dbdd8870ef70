/*
 * Defines a sealed, parcelable set of UI actions that callers can put in Android Bundles and match
 * with when. Some actions are singleton objects with no data. The others are data classes carrying
 * a favourite, a favourite type, a booking id or a store URL.
 */
package app.events

import android.annotation.SuppressLint
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, every subclass is declared in this file, so a when over Action can be exhaustive
 * without an else branch.
 */
sealed class Action: Parcelable {

    /**
     * The lint check for a Parcelable CREATOR is suppressed because the Parcelize plugin generates
     * the CREATOR.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    object Closed : Action()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class CreateFavourite(
        val type: DomainFavouriteType? = null
    ) : Action() {

        /**
         * Prints only the optional type, and shows null when no type was given.
         */
        override fun toString(): String = "CreateFavourite(type=$type)"
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class EditFavourite(
        val favourite: DomainFavourite
    ) : Action()

    @SuppressLint("ParcelCreator")
    @Parcelize
    object Acknowledge : Action()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class ElnoVia(val bookingId: String?) : Action()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class DeprecationNotice(val storeUrl: String) : Action()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class BookingRating(val bookingId: String?) : Action(){
        override fun toString(): String {
            return "BookingRating(bookingId=$bookingId)"
        }
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class SytaTraAuthorization(val bookingId: String): Action()

}
