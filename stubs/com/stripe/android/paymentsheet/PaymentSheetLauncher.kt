// Stand-in for Stripe's PaymentSheet (com.stripe:paymentsheet), which the registry does not serve:
// only the members this app calls.
package com.stripe.android.paymentsheet

interface PaymentSheetLauncher {
    fun present(mode: PaymentSheet.InitializationMode, configuration: PaymentSheet.Configuration?)
}
