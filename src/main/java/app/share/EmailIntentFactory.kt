/*
 * Keeps the application and app info as properties and declares no methods.
 */
package app.share

import android.app.Application
import app.update.AppInfo

class EmailIntentFactory(
    val application: Application,
    val applicationInfoRepository: AppInfo,
)
