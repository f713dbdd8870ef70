/*
 * Holds the navigation argument for the edit screen and rebuilds it from a Bundle. It fails fast
 * when the favourite is absent, null or of an unsupported type.
 */
package app.favourites.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class EditFavouriteFragmentArgs(
    val favourite: DomainFavourite
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteFragmentArgs {
            // Set before reading, so the favourite's class can be found when the bundle is
            // unmarshalled.
            bundle.classLoader = EditFavouriteFragmentArgs::class.java.classLoader
            val favouriteVar: DomainFavourite?
            if (!bundle.containsKey("favourite")) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            }
            // This checks the class and not the stored value, so it fails the same way for every
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) || Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)) {
                favouriteVar = bundle.get("favourite") as DomainFavourite?
            } else {
                throw UnsupportedOperationException(
                    "${DomainFavourite::class.java.name} must implement Parcelable or Serializable or " +
                            "must be an Enum."
                )
            }
            // A key that is present but holds null is rejected separately from a missing key.
            if (favouriteVar == null) {
                throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
            }
            return EditFavouriteFragmentArgs(favouriteVar)
        }
    }
}
