/*
 * Reads the edit-favourite screen's navigation argument from a Bundle and defaults to CUSTOM when
 * the argument is absent.
 */
package app.favourite

import android.os.Bundle
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable
import x4.NavArgs

data class EditFavouriteAddressFragmentArgs(
  val favouriteType: DomainFavouriteType = DomainFavouriteType.CUSTOM
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditFavouriteAddressFragmentArgs {
      // Sets the bundle's class loader to this class's loader so the stored value can be
      // unmarshalled.
      bundle.classLoader = EditFavouriteAddressFragmentArgs::class.java.classLoader
      val __favouriteType : DomainFavouriteType
      if (bundle.containsKey("favouriteType")) {
        // The type is read from the bundle only when it is Parcelable or Serializable, and reading
        // is refused otherwise.
        if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
          // A key that is present with a null value throws, since the property is non-null, and a
          // value of another type fails the cast.
          __favouriteType = bundle.get("favouriteType") as DomainFavouriteType?
              ?: throw IllegalArgumentException("Argument \"favouriteType\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Matches the constructor default.
        __favouriteType = DomainFavouriteType.CUSTOM
      }
      return EditFavouriteAddressFragmentArgs(__favouriteType)
    }
  }
}
