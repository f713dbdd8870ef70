package lifecycle

import android.app.Application
import android.content.ContextWrapper
import dagger.hilt.android.qualifiers.ActivityContext

interface ActivityContextProvider : Application.ActivityLifecycleCallbacks {
    val context: ContextWrapper
    val currentActivity: ActivityContext?
    val application: Application
}
