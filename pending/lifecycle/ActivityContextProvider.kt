package lifecycle

import android.app.Application
import android.content.ContextWrapper
import i.ActivityContext

interface ActivityContextProvider : Application.ActivityLifecycleCallbacks {
    val context: ContextWrapper
    val currentActivity: ActivityContext?
    val application: Application
}
