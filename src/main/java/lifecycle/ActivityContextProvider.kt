/*
 * Tracks activity lifecycle callbacks and exposes the current activity, a context and the
 * application.
 */
package lifecycle

import android.app.Application
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity as ActivityContext

interface ActivityContextProvider : Application.ActivityLifecycleCallbacks {
    val context: ContextWrapper
    val currentActivity: ActivityContext?
    val application: Application
}
