// Stand-in for Stripe's PaymentSheet (com.stripe:paymentsheet), which the registry does not serve:
// only the members this app calls. Presenting launches the sheet's contract; its result comes back to the
// launcher's result callback.
package com.stripe.android.paymentsheet

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner

class DefaultPaymentSheetLauncher(
    private val activityResultLauncher: ActivityResultLauncher<PaymentSheetContractV2.Args>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val application: Application,
    private val callback: PaymentSheetResultCallback,
) : PaymentSheetLauncher {

    override fun present(mode: PaymentSheet.InitializationMode, configuration: PaymentSheet.Configuration?) {
        activityResultLauncher.launch(PaymentSheetContractV2.Args(mode, configuration))
    }
}
