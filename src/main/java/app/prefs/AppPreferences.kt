/*
 * Application-wide preference store: every user id, null included, resolves to the one shared
 * preferences file.
 */
package app.prefs

import android.app.Application

class AppPreferences(
    application: Application,
    applicationId: String
) : PreferencesStore(application, applicationId) {
    
    override fun resolvePrefsName(userId: String?): String {
        // Always use the application preferences
        return prefsName
    }
}
