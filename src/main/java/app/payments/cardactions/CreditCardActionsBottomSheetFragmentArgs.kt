/*
 * Rebuilds the arguments for the card actions sheet from a Bundle. It requires a non-null card
 * stored under the "card" key and throws for any other case.
 */
package app.payments.cardactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class CreditCardActionsBottomSheetFragmentArgs(
    public val card: DomainCard,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CreditCardActionsBottomSheetFragmentArgs {
            // Sets the class loader so the stored card can be unmarshalled with this app's
            // classes.
            bundle.setClassLoader(CreditCardActionsBottomSheetFragmentArgs::class.java.classLoader)
            val __card : DomainCard?
            if (bundle.containsKey("card")) {
                // Checks that the type can be read from a Bundle at all; if it cannot, this fails
                // with UnsupportedOperationException before reading anything.
                if (Parcelable::class.java.isAssignableFrom(DomainCard::class.java) ||
                        Serializable::class.java.isAssignableFrom(DomainCard::class.java)) {
                    __card = bundle.get("card") as DomainCard?
                }
                else {
                    throw UnsupportedOperationException(DomainCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because card is non-null in
                // the constructor.
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                // No default value exists, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            return CreditCardActionsBottomSheetFragmentArgs(__card)
        }
    }
}
