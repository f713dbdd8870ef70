/*
 * Per-user preference store: each user's file name is the base name, a dot, then the user id.
 */
package app.prefs

import android.app.Application
import preferences.KeyValueStore
import result.Outcome

class UserPreferences(
    private val sessionStore: KeyValueStore,
    applicationId: String,
    application: Application
) : PreferencesStore(application, applicationId) {

    override fun resolvePrefsName(userId: String?): String? {
        // With no user id given, the LOGGED_IN_USER_ID from the session store is used. For
        // example, id "u1" with base "app.prefs" gives "app.prefs.u1".
        val targetUserId = userId ?: run {
            sessionStore.getString("LOGGED_IN_USER_ID", null).let {
                when (it) {
                    is Outcome.SuccessOutcome -> it.data
                    else -> null
                }
            }
        }
        
        return if (targetUserId != null) {
            "$prefsName.$targetUserId"
        } else {
            // With neither a given nor a stored user id, the name is null rather than the shared
            // file name.
            null
        }
    }
}
