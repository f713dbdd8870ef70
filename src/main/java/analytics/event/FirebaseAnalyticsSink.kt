/*
 * Sends analytics events to Firebase Analytics: logEvent copies fixed fields and the event's
 * parameter map into a Bundle and logs it under the event name, while setCurrentScreen sets the
 * Firebase user ID from the user's analyticsId.
 */
package analytics.event

import android.os.Bundle
import app.user3.DomainUser
import com.google.firebase.analytics.FirebaseAnalytics

public class FirebaseAnalyticsSink(private val analytics: FirebaseAnalytics) : AnalyticsSink {

    override fun logEvent(analyticsEvent: AnalyticsEvent) {
        val bundle = Bundle().apply {
            putString("source", "frontend")

            val name = analyticsEvent.name
            putString("action_name", name)

            val screenName = analyticsEvent.screenName
            putString("screen_name", screenName)

            val errorCode = analyticsEvent.errorCode
            // A missing error code becomes the string "0", so the error_code key is present on
            // every event.
            putString("error_code", if (errorCode === null) "0" else errorCode)

            val params = analyticsEvent.params?.params
            if (params !== null) {

                // Parameters are written after the fixed keys, so a parameter named source or
                // screen_name replaces the earlier value in the Bundle.
                for ((key, value) in params) {
                    // Null values are left out, and values of types not listed here, such as Float
                    // or nested maps, are skipped without error.
                    when (value) {
                        null -> continue

                        is Int -> putInt(key, value)
                        is IntArray -> putIntArray(key, value)

                        is Long -> putLong(key, value)
                        is LongArray -> putLongArray(key, value)

                        is Double -> putDouble(key, value)
                        is DoubleArray -> putDoubleArray(key, value)

                        is Boolean -> putBoolean(key, value)
                        is BooleanArray -> putBooleanArray(key, value)

                        is String -> putString(key, value)
                    }
                }
            }
        }

        analytics.logEvent(analyticsEvent.name, bundle)
    }

    override fun setCurrentScreen(user: DomainUser?) {
        analytics.setUserId(user?.analyticsId)
    }
}
