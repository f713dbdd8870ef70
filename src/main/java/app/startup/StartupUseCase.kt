/*
 * At startup, builds an auth state from the login check and passes it to UpdateDeviceUseCaseImpl
 * together with the notifier, the preferences and the user network source. It returns that call's
 * Result unchanged.
 */
package app.startup

import app.auth.AuthStateSource
import app.session.usecase.IsLoggedInUseCase
import app.user2.UserNetworkDataSource
import auth2.AuthAction
import messaging.notification.ElnoViaNotifier
import preferences.KeyValueStore
import result.Result
import updatedevice.UpdateDeviceUseCaseImpl

class StartupUseCase(
    val notificationChannels: ElnoViaNotifier,
    val appPreferences: KeyValueStore,
    val userProfileNetworkDataSource: UserNetworkDataSource,
    val isLoggedInUseCase: IsLoggedInUseCase,
) {
    /** Registers this device for push with the passenger API, once signed in. */
    suspend operator fun invoke(): Result {
        val authState = object : AuthStateSource {
            // Evaluated on every getAuthState call, so the answer follows the login tokens at that
            // moment rather than at invoke time.
            override fun getAuthState() = if (isLoggedInUseCase.isLoggedIn()) AuthAction.Start else AuthAction.Stop
        }
        return UpdateDeviceUseCaseImpl(notificationChannels, appPreferences, userProfileNetworkDataSource, authState)()
    }
}
