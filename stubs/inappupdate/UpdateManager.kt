// Stand-in for Play Core's in-app update API (com.google.android.play:app-update,
// AppUpdateManager), which the registry does not serve: only the members this app calls.
// There is no Play Store to ask, so it answers from its own state: the installed version,
// no update available. startUpdate() starts nothing and says so.
package inappupdate

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class UpdateManager(context: Context) {

    private val packageName: String = context.packageName

    private val installedVersionCode: Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }

    fun getUpdateInfo(): Task<UpdateInfo> =
        Tasks.forResult(UpdateInfo(packageName, installedVersionCode, UpdateInfo.UPDATE_NOT_AVAILABLE))

    fun startUpdate(info: UpdateInfo, activity: Activity): Boolean =
        info.getUpdateIntent(UpdateOptions.defaultOptions()) != null
}
