/*
 * Navigation arguments for the pickup address screen, holding one optional focused field that is
 * rebuilt from a Bundle.
 */
package app.pickup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class PickupAddressFragmentArgs(
  val focusedField: AddressFieldType? = null
) : NavArgs {

  @Suppress("CanBeVal")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
      // The class loader is set before reading so that the bundle can unpack an AddressFieldType
      // value.
      bundle.classLoader = PickupAddressFragmentArgs::class.java.classLoader
      val __focusedField : AddressFieldType?
      if (bundle.containsKey("focusedField")) {
        // The value is read by a cast only if the type is Parcelable or Serializable; Java enums
        // are Serializable, so an enum passes. Otherwise, a present key throws.
        if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) || 
            Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
          __focusedField = bundle.get("focusedField") as AddressFieldType?
        } else {
          throw UnsupportedOperationException(AddressFieldType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // When the key is absent, the field stays null, matching the constructor default.
        __focusedField = null
      }
      return PickupAddressFragmentArgs(__focusedField)
    }
  }
}
