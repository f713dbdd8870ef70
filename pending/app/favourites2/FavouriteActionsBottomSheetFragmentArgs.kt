/*
 * Rebuilds the required favourite argument from a navigation Bundle for the favourite actions
 * bottom sheet. fromBundle first asks BundleHelper whether the key is present, then reads and
 * casts the value. A missing key, a null value or a model type that is neither Parcelable nor
 * Serializable each ends in an exception, so no half-built object is ever returned.
 */
package app.favourites2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.BundleHelper
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class FavouriteActionsBottomSheetFragmentArgs(val favourite: DomainFavourite) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteActionsBottomSheetFragmentArgs {
            val favourite: DomainFavourite
            if (!BundleHelper.hasArgument(
                    bundle,
                    "bundle",
                    FavouriteActionsBottomSheetFragmentArgs::class.java,
                    "favourite"
                )
            ) {
                throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) || Serializable::class.java.isAssignableFrom(
                    DomainFavourite::class.java
                )
            ) {
                // A stored value of another type fails the cast with ClassCastException. Only an
                // explicit null reaches the elvis branch.
                favourite = bundle.get("favourite") as DomainFavourite?
                    ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
                return FavouriteActionsBottomSheetFragmentArgs(favourite)
            } else {
                throw UnsupportedOperationException(DomainFavourite::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
