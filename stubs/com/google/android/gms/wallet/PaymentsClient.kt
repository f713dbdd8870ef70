// Stand-in for Google Pay in Play services (com.google.android.gms:play-services-wallet), which the
// registry does not serve: only the members this app calls.
// Google Pay is ready when the device's Google account holds a card (GooglePaySheet, none unless a test adds one); a
// payment data request gives the sheet's payment data for it, else fails.
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor(
    val activity: Activity,
    val options: Wallet.WalletOptions,
) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(GooglePaySheet.card != null)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        GooglePaySheet.paymentData(request)?.let { Tasks.forResult(it) }
            ?: Tasks.forException(IllegalStateException("Google Pay is not available."))
}
