/*
 * Carries the two required arguments of the add-favourite confirm destination: the favourite type
 * and the chosen address. fromBundle reads and checks each key in turn and throws on the first one
 * that is missing or null. equals, hashCode and toString all cover both fields, and since neither
 * field has a default there is no no-argument constructor.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

class AddFavouriteConfirmFavouriteFragmentArgs(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddFavouriteConfirmFavouriteFragmentArgs

        if (favouriteType != other.favouriteType) return false
        if (favouriteAddress != other.favouriteAddress) return false

        return true
    }

    /**
     * Combines the two hashes in field order: a type hash of 3 and an address hash of 5 give 31 *
     * 3 + 5 = 98. Large values wrap around in Int arithmetic rather than failing.
     */
    override fun hashCode(): Int {
        var result = favouriteType.hashCode()
        result = 31 * result + favouriteAddress.hashCode()
        return result
    }

    override fun toString(): String =
        "AddFavouriteFlowConfirmFavouriteFragmentArgs(favouriteType=$favouriteType, favouriteAddress=$favouriteAddress)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavouriteConfirmFavouriteFragmentArgs {
            bundle.setClassLoader(AddFavouriteConfirmFavouriteFragmentArgs::class.java.classLoader)
            // favouriteType is checked first, so a bundle that lacks both keys reports
            // favouriteType as the missing one.
            if (!bundle.containsKey("favouriteType")) {
                throw IllegalArgumentException("Required argument \"favouriteType\" is missing and does not have an android:defaultValue")
            }
            val favouriteType: DomainFavouriteType
            // This test looks only at the declared class, so it has the same outcome on every
            // call, and once the else branch is reached it throws for any value.
            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) || Serializable::class.java.isAssignableFrom(
                    DomainFavouriteType::class.java
                )
            ) {
                favouriteType = bundle.get("favouriteType") as DomainFavouriteType? ?: throw IllegalArgumentException(
                    "Argument \"favouriteType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    DomainFavouriteType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (!bundle.containsKey("favouriteAddress")) {
                throw IllegalArgumentException("Required argument \"favouriteAddress\" is missing and does not have an android:defaultValue")
            }
            val favouriteAddress: DomainAddress
            if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java) || Serializable::class.java.isAssignableFrom(
                    DomainAddress::class.java
                )
            ) {
                // A null address throws IllegalArgumentException, and a stored value of another
                // type fails the cast with ClassCastException.
                favouriteAddress = bundle.get("favouriteAddress") as DomainAddress? ?: throw IllegalArgumentException(
                    "Argument \"favouriteAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    DomainAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return AddFavouriteConfirmFavouriteFragmentArgs(favouriteType, favouriteAddress)
        }
    }
}
