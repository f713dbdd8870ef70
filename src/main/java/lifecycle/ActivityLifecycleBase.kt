/*
 * Turns pause and save-instance-state callbacks into final no-ops, so subclasses cannot react to
 * them.
 */
package lifecycle

import android.app.Activity
import android.os.Bundle

abstract class ActivityLifecycleBase : ActivityContextProvider {
    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
}
