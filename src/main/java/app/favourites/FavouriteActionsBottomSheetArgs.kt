/*
 * Wraps the single required favourite handed to the favourite-actions bottom sheet. fromBundle
 * rebuilds it from a navigation Bundle and throws when the key is missing or its value is null,
 * and equality and hashing rely only on the wrapped favourite.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

class FavouriteActionsBottomSheetArgs(
    val favourite: DomainFavourite
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FavouriteActionsBottomSheetArgs

        if (favourite != other.favourite) return false

        return true
    }

    override fun hashCode(): Int = favourite.hashCode()

    override fun toString(): String = "FavouriteActionsBottomSheetFragmentArgs(favourite=$favourite)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteActionsBottomSheetArgs {
            // Sets this class's loader on the Bundle first, so that the stored favourite, an
            // app-defined type, can be deserialized when it is read.
            bundle.setClassLoader(FavouriteActionsBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            val favourite: DomainFavourite
            // The check depends only on the declared type of DomainFavourite. If that type
            // implements neither interface, every call reaching this line throws
            // UnsupportedOperationException, and a stored value of another type fails the cast
            // with ClassCastException.
            if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) || Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                favourite = bundle.get("favourite") as DomainFavourite? ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(DomainFavourite::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return FavouriteActionsBottomSheetArgs(favourite)
        }
    }
}
