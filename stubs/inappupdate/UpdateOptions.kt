// Stand-in for Play Core's in-app update API (com.google.android.play:app-update,
// AppUpdateOptions), which the registry does not serve: only the members this app calls.
package inappupdate

class UpdateOptions private constructor(val appUpdateType: Int) {
    companion object {
        const val IMMEDIATE = 1

        @JvmStatic
        fun defaultOptions(): UpdateOptions = UpdateOptions(IMMEDIATE)
    }
}
