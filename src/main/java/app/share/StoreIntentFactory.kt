/*
 * Stores the application and AppInfo as public properties, with no further behaviour.
 */
package app.share

import android.app.Application
import app.update.AppInfo

class StoreIntentFactory(
    val application: Application,
    val applicationInfoRepository: AppInfo,
)
