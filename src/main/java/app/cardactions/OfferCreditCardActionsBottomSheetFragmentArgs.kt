/*
 * Reads the offer card actions sheet's single required argument, a non-null DomainCard stored
 * under "card", from a Bundle. A missing key or a null value raises IllegalArgumentException. A
 * DomainCard type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException. The stored object is then cast, so a value of the wrong type
 * fails with ClassCastException.
 */
package app.cardactions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.DomainCard
import java.io.Serializable

data class OfferCreditCardActionsBottomSheetFragmentArgs(
    val card: DomainCard
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferCreditCardActionsBottomSheetFragmentArgs {
            bundle.setClassLoader(OfferCreditCardActionsBottomSheetFragmentArgs::class.java.classLoader)

            if (!bundle.containsKey("card"))
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")

            // This check tests the declared class, not the stored value, so it gives the same
            // result on every call.
            if (!Parcelable::class.java.isAssignableFrom(DomainCard::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainCard::class.java)
            )
                throw UnsupportedOperationException(DomainCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            // Получаем аргумент как объект
            val cardObject = bundle.get("card")
                ?: throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")

            // Приводим к нужному типу явно
            val card = cardObject as DomainCard

            return OfferCreditCardActionsBottomSheetFragmentArgs(card)
        }
    }
}
