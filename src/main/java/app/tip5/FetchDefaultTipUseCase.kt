/*
 * Derives the default tip from user settings, passing useCache straight through to the settings
 * repository.
 */
package app.tip5

import app.config3.ConfigLoader
import app.error.AppError
import app.tip4.Tip
import app.usersettings.UserSettingsRepository
import result.Outcome.ErrorOutcome
import result.Outcome
import result.Outcome.SuccessOutcome

class FetchDefaultTipUseCase(private val tipSource: UserSettingsRepository) : ConfigLoader {
    override suspend fun load(useCache: Boolean): Outcome<Tip> {
        return when (val outcome = tipSource.getUserSettings(useCache)) {
            is SuccessOutcome -> {
                // A successful settings fetch with no tip still counts as a failure.
                val tip: Tip? = outcome.data.tip
                if (tip != null) {
                    SuccessOutcome(data = tip)
                } else {
                    ErrorOutcome(error = AppError(message = "Something went wrong getting the tip amount"))
                }
            }
            is ErrorOutcome -> {
                // The settings error is rewrapped unchanged so it can be returned as an Outcome of
                // Tip.
                ErrorOutcome(error = outcome.error)
            }
        }
    }
}
