// Stand-in for Google Pay in Play services (com.google.android.gms:play-services-wallet), which the
// registry does not serve: only the members this app calls.
// Without Google Pay there is no payment sheet to open: a task is not resolved into an activity result.
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.tasks.Task

object AutoResolveHelper {

    @JvmStatic
    fun <TResult> resolveTask(task: Task<TResult>, activity: Activity, requestCode: Int) = Unit
}
