// Stand-in for Stripe's PaymentSheet (com.stripe:paymentsheet), which the registry does not serve:
// only the members this app calls. There is no sheet activity to start: the contract answers at once with
// what the stand-in Stripe account (SetupIntents) made of the setup intent.
package com.stripe.android.paymentsheet

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PaymentSheetContractV2 : ActivityResultContract<PaymentSheetContractV2.Args, PaymentSheetResult>() {

    data class Args(val initializationMode: PaymentSheet.InitializationMode, val config: PaymentSheet.Configuration?)

    override fun createIntent(context: Context, input: Args): Intent = Intent()

    override fun getSynchronousResult(context: Context, input: Args): SynchronousResult<PaymentSheetResult> =
        SynchronousResult(
            when (val mode = input.initializationMode) {
                is PaymentSheet.InitializationMode.SetupIntent -> SetupIntents.confirm(mode.clientSecret)
            }
        )

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentSheetResult = PaymentSheetResult.Canceled
}
