/*
 * Follows activity lifecycle callbacks to keep a reference to the latest AppCompat activity and
 * logs each transition. The created, pre-created, started and resumed callbacks each replace
 * currentActivity. The destroyed callback clears it only for the activity being held. context
 * gives that activity, or the application when there is none, so callers always get a context.
 * Destruction is also reported to the optional activityTracker.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import app.logging.AppLogger
import app.support.logTag
import app.booking.access.ActivityNotifier
import androidx.appcompat.app.AppCompatActivity as ActivityContext

class ActivityLifecycleTracker(override val application: Application) : ActivityLifecycleBase() {
    override var currentActivity: ActivityContext? = null
    var activityTracker: ActivityNotifier? = null
    override val context: ContextWrapper
        get() = currentActivity ?: application

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.debug(logTag(), "${activity.javaClass.simpleName} Destroyed")
        // Every destroyed activity is reported, even when it is not the one being held.
        activityTracker?.notifyActivityAvailability(activity.javaClass.simpleName)
        // An older activity destroyed after a newer one has started leaves the newer reference in
        // place.
        if (currentActivity == activity) {
            AppLogger.debug(logTag(), "${activity.javaClass.simpleName} Activity Context Cleared")
            currentActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stopping only logs; the reference stays until the activity is destroyed or replaced.
        AppLogger.debug(logTag(), "${activity.javaClass.simpleName} Stopped",
            remote = true)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLogger.debug(logTag(), "${activity.javaClass.simpleName} Created")
        // An activity that is not an AppCompatActivity sets the reference to null, so context
        // falls back to the application.
        currentActivity = activity as? ActivityContext
    }

    override fun onActivityStarted(activity: Activity) {
        AppLogger.debug(logTag(), "${activity.javaClass.simpleName} Started")
        currentActivity = activity as? ActivityContext
    }


    override fun onActivityResumed(activity: Activity) {
        AppLogger.debug(logTag(), "${activity.javaClass.simpleName} Resumed",
            remote = true)
        currentActivity = activity as? ActivityContext
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLogger.debug(logTag(), "${activity.javaClass.simpleName} Pre Created")
        currentActivity = activity as? ActivityContext
    }

}
