// Stand-in for Stripe's PaymentSheet (com.stripe:paymentsheet), which the registry does not serve:
// only the members this app calls. The result the sheet hands back.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    data class Failed(val error: Throwable) : PaymentSheetResult()
}
