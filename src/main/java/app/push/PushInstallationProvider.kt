/*
 * Makes sure a push installation ID is stored, creating a random UUID when none can be read. It
 * then asks the notifier to create its notification channel and returns that result.
 */
package app.push

import messaging.notification.RideNotifier
import preferences.KeyValueStore
import result.Outcome
import result.Result
import java.util.UUID

class PushInstallationProvider(
    private val installations: RideNotifier,
    private val preferences: KeyValueStore
) : InstallationProvider {
    override fun ensureInstallation(): Result {
        // Only an error outcome from the read counts as no ID, so an ID that is already stored is
        // kept and not replaced.
        if (preferences.getString(PUSH_INSTALLATION_ID, null) is Outcome.ErrorOutcome)
            preferences.putString(PUSH_INSTALLATION_ID, UUID.randomUUID().toString(), null)

        return installations.createNotificationChannel()
    }

    companion object {
        const val PUSH_INSTALLATION_ID = "PUSH_INSTALLATION_ID"
    }
}
