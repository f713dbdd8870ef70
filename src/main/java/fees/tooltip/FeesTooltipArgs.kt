/*
 * Carries the fees tooltip's navigation argument, a DomainBookingPricing, and rebuilds it from a
 * Bundle under the key "pricing". Equality and hash depend only on that pricing. fromBundle checks
 * that the key exists, that the type is Parcelable or Serializable, and that the value is
 * non-null, and it throws at the first check that fails.
 */
package fees.tooltip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing
import java.io.Serializable

public class FeesTooltipArgs(public val pricing: DomainBookingPricing) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeesTooltipArgs) {
            return false
        }

        if (this.pricing != other.pricing) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return this.pricing.hashCode()
    }

    override fun toString(): String {
        return "FeesTooltipBottomSheetFragmentArgs(pricing=" + this.pricing + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FeesTooltipArgs {
            // Uses this class's loader so the stored pricing object can be unmarshalled from the
            // bundle.
            bundle.classLoader = FeesTooltipArgs::class.java.classLoader

            if (!bundle.containsKey("pricing")) {
                throw IllegalArgumentException("Required argument \"pricing\" is missing and does not have an android:defaultValue")
            }
            // The check runs by reflection on the declared type, not on the stored value.
            val pricing: DomainBookingPricing? = if (!Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java) && !Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                throw UnsupportedOperationException(DomainBookingPricing::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                bundle.get("pricing") as DomainBookingPricing?

            }

            // A key that is present with a null value passes containsKey, so null is rejected
            // here.
            if (pricing == null) {
                throw IllegalArgumentException("Argument \"pricing\" is marked as non-null but was passed a null value.")
            }
            return FeesTooltipArgs(pricing)
        }
    }
}
