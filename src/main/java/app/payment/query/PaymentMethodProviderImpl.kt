/*
 * Reads the selected payment method id from the key-value store, with no default.
 */
package app.payment.query

import preferences.KeyValueStore
import result.Outcome

/**
 * Must match the key in PaymentMethodSelectorImpl, which writes and removes this entry.
 */
private const val PREF_SELECTED_PAYMENT_METHOD_ID = "SELECTED_PAYMENT_METHOD_ID"

class PaymentMethodProviderImpl(
    private val preferenceHelper: KeyValueStore
) : PaymentMethodProvider {

    override fun getSelectedPaymentMethod(): Outcome<*> {
        return preferenceHelper.getString(PREF_SELECTED_PAYMENT_METHOD_ID,null)

    }

}
