// Stand-in for Play Core's in-app update API (com.google.android.play:app-update,
// AppUpdateInfo), which the registry does not serve: only the members this app calls.
// Without the Play Store there is no update to offer, so it carries no update intent.
package inappupdate

import android.app.PendingIntent

class UpdateInfo(
    val packageName: String,
    val availableVersionCode: Int,
    val updateAvailability: Int,
) {
    fun getUpdateIntent(options: UpdateOptions): PendingIntent? = null

    companion object {
        const val UNKNOWN = 0
        const val UPDATE_NOT_AVAILABLE = 1
        const val UPDATE_AVAILABLE = 2
        const val DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3
    }
}
