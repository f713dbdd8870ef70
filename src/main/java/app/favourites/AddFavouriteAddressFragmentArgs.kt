/*
 * Carries the favourite type passed to the add-favourite address destination, defaulting to CUSTOM
 * when none is given. fromBundle rebuilds it from a navigation Bundle, and equals and hashCode
 * depend only on favouriteType, so two instances with the same type compare equal.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

class AddFavouriteAddressFragmentArgs(
    val favouriteType: DomainFavouriteType
) : NavArgs {

    /**
     * Lets the destination be built without arguments; it has to keep the same default that
     * fromBundle applies when the key is absent.
     */
    constructor() : this(
        DomainFavouriteType.CUSTOM
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddFavouriteAddressFragmentArgs

        if (favouriteType != other.favouriteType) return false

        return true
    }

    override fun hashCode(): Int = favouriteType.hashCode()

    override fun toString(): String = "AddFavouriteFlowAddFavouriteAddressFragmentArgs(favouriteType=$favouriteType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavouriteAddressFragmentArgs {
            // Points the Bundle at this class's loader before anything is read, so that
            // app-defined types stored in it can be deserialized.
            bundle.setClassLoader(AddFavouriteAddressFragmentArgs::class.java.classLoader)
            val favouriteType: DomainFavouriteType
            if (bundle.containsKey("favouriteType")) {
                if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) || Serializable::class.java.isAssignableFrom(
                        DomainFavouriteType::class.java
                    )
                ) {
                    // A key that is present with a null value throws rather than falling back to
                    // CUSTOM; a stored value of another type fails the cast with
                    // ClassCastException.
                    favouriteType = bundle.get("favouriteType") as DomainFavouriteType? ?: throw IllegalArgumentException(
                        "Argument \"favouriteType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        DomainFavouriteType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument falls back to its default when absent
                favouriteType = DomainFavouriteType.CUSTOM
            }
            return AddFavouriteAddressFragmentArgs(favouriteType)
        }
    }
}
