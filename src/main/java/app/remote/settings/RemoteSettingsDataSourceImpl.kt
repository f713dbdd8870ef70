/*
 * Fetches the app settings through the network client and turns the network result into an
 * outcome.
 */
package app.remote.settings

import app.error.AppError
import app.network.NetworkClient
import app.util2.NetworkResult
import com.belronex.core.data.model.configuration.AppRemoteSettings
import result.Outcome

class RemoteSettingsDataSourceImpl(
    val networkClient: NetworkClient<SettingsApi>,
) : RemoteSettingsDataSource {

    override suspend fun fetchSettings(): Outcome<AppRemoteSettings> {
        val response = networkClient.call {
            networkClient.api.getSettings()
        }
        // Only a network success with a body succeeds; a null body and every other result become
        // errors, each with its own message.
        return when (response) {
            is NetworkResult.NetworkSuccess -> response.data?.let { Outcome.SuccessOutcome(it) }
                ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            else -> Outcome.ErrorOutcome(AppError("network error - unable to fetch app settings"))
        }
    }
}
