/*
 * Rebuilds the arguments of the no-coverage error screen from a Bundle; its only argument is an
 * optional focused field.
 */
package app.addresssearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressNoCoverageOnOfferErrorFragmentArgs(
    val focusedField: AddressFieldType? = null) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
            bundle.classLoader = AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader
            return AddressNoCoverageOnOfferErrorFragmentArgs(
                if (bundle.containsKey("focusedField")) {
                    // This type check runs before the read and throws
                    // UnsupportedOperationException if AddressFieldType is neither Parcelable nor
                    // Serializable; an enum passes because Java enums are Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            AddressFieldType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    // A stored value of any other type makes this cast throw ClassCastException.
                    bundle["focusedField"] as AddressFieldType?
                } else {
                    null
                },
            )
        }
    }
}
