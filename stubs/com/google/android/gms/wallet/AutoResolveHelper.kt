// Stand-in for Google Pay in Play services (com.google.android.gms:play-services-wallet), which the
// registry does not serve: only the members this app calls.
// A payment data task with data opens Google Pay's sheet (GooglePaySheet) for the request code's result; a failed
// one opens nothing.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task

object AutoResolveHelper {

    @JvmStatic
    fun <TResult> resolveTask(task: Task<TResult>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val paymentData = done.takeIf { it.isSuccessful }?.result as? PaymentData ?: return@addOnCompleteListener
            activity.startActivityForResult(
                Intent(GooglePaySheet.ACTION_LOAD_PAYMENT_DATA).putExtra(PaymentData::class.java.name, paymentData.toJson()),
                requestCode,
            )
        }
    }
}
