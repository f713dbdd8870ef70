/*
 * Contract for fetching the app's remote settings as a success or error outcome.
 */
package app.remote.settings

import com.belronex.core.data.model.configuration.AppRemoteSettings
import result.Outcome

interface RemoteSettingsDataSource {
    suspend fun fetchSettings(): Outcome<AppRemoteSettings>
}
