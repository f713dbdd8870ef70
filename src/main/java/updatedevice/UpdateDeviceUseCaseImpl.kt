/*
 * Registers the device's push token and stored installation id with the user API, but only while
 * the auth state is Start; Stop yields an error result. A failed fetch of either value becomes
 * null, and the request is sent only when both values exist.
 */
package updatedevice

import app.auth.AuthStateSource
import app.error.AppError
import app.user2.UserApi2
import auth2.AuthAction
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import messaging.notification.PushTokenProvider
import preferences.KeyValueStore
import result.Outcome
import result.Result

class UpdateDeviceUseCaseImpl(
    private val deviceInfoSource: PushTokenProvider,
    private val keyValueStorage: KeyValueStore,
    private val deviceApi: UserApi2,
    private val authState: AuthStateSource,
): UpdateDeviceUseCase {
    override suspend operator fun invoke(): Result {
        return when (authState.getAuthState()) {
            is AuthAction.Start -> updateDeviceInfo()
            is AuthAction.Stop -> Result.ErrorResult(AppError("Must be logged in to update device"))
        }
    }

    private suspend fun updateDeviceInfo(): Result {
        val deviceToken = when (val token = deviceInfoSource.fetchToken()) {
            is Outcome.SuccessOutcome -> token.data
            is Outcome.ErrorOutcome -> null
        }
        val installationId = when (val id = keyValueStorage.getString("PUSH_INSTALLATION_ID", null)) {
            is Outcome.SuccessOutcome -> id.data
            is Outcome.ErrorOutcome -> null
        }

        // The nested lets skip the call if either value is null, so a token without an
        // installation id falls through to the error below.
        val result = deviceToken?.let {
            installationId?.let {
                deviceApi.registerDevice(
                    RegisterDeviceRequestBody(
                    installationId = installationId,
                    token = deviceToken
                )
                )
            }
        }

        // A Result from the API, success or error, is returned unchanged.
        return result ?: Result.ErrorResult(AppError("Missing device info to add device"))
    }

}
