/*
 * Stores the chosen payment method id in the key-value store, or removes the entry when the id is
 * null.
 */
package app.payment.select

import preferences.KeyValueStore
import result.Result

/**
 * Same string as in PaymentMethodProviderImpl; both must stay equal so reads find what this class
 * writes.
 */
private const val PREF_SELECTED_PAYMENT_METHOD_ID = "SELECTED_PAYMENT_METHOD_ID"

class PaymentMethodSelectorImpl(
    private val preferenceHelper: KeyValueStore
) : PaymentMethodSelector {

    override fun selectPaymentMethod(selectedPaymentMethodId: String?): Result.Loading {
        if (selectedPaymentMethodId == null) preferenceHelper.remove(PREF_SELECTED_PAYMENT_METHOD_ID, null)
        else preferenceHelper.putString(PREF_SELECTED_PAYMENT_METHOD_ID, selectedPaymentMethodId, null)
        // Returns Loading after either the put or the remove.
        return Result.Loading
    }

}
