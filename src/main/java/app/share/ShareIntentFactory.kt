/*
 * Pairs the application with the AppInfo repository and declares no methods.
 */
package app.share

import android.app.Application
import app.update.AppInfo

class ShareIntentFactory(
    val application: Application,
    val applicationInfoRepository: AppInfo,
)
