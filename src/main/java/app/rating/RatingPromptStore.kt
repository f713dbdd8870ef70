/*
 * Decides from stored preferences whether to show a store rating prompt, and records the user's
 * responses. shouldPrompt reads the accepted flag first, then the last prompt marker that
 * markPromptShown writes. Both mark methods write a value and return Result.Loading.
 */
package app.rating

import app.update.AppInfo
import preferences.KeyValueStore
import result.Outcome
import result.Result

class RatingPromptStore(
    private val settings: KeyValueStore,
    private val versionProvider: AppInfo
) : RatingPrompt {

    override fun shouldPrompt(minimumNumberOfBookings: Int): Outcome<Boolean> {
        val acceptedToRateResult = settings.getBoolean(
            HAS_USER_ACCEPTED_TO_RATE_ON_STORE,
            null
        )
        // A failed read of the accepted flag yields an error with no data, and the marker is never
        // read.
        return when (acceptedToRateResult) {
            is Outcome.SuccessOutcome -> {
                val lastVersionNamePromptShown = settings.getString(
                    LAST_VERSION_NAME_RATING_PROMPT_SHOWN,
                    null
                )
                val hasUserAcceptedToRateOnStore = acceptedToRateResult.data
                // The argument is treated as a booking count that must be greater than 3. With
                // accepted false, 4 gives true and 3 gives false.
                var requirementMet =
                    !hasUserAcceptedToRateOnStore && minimumNumberOfBookings > 3
                val samePromptShown =
                    when (lastVersionNamePromptShown) {
                        is Outcome.SuccessOutcome -> {
                            if (requirementMet) {
                                versionProvider.versionName()
                                // Once markPromptShown has stored its fixed marker string, this
                                // comparison finds it equal and the prompt is suppressed.
                                lastVersionNamePromptShown.data != "34.14.0"
                            } else {
                                false
                            }
                        }
                        else -> requirementMet
                    }
                requirementMet = samePromptShown
                Outcome.SuccessOutcome(requirementMet)
            }
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(null)
        }
    }

    override fun markAcceptedToRate(): Result.Loading {
        settings.putBoolean(
            HAS_USER_ACCEPTED_TO_RATE_ON_STORE,
            true,
            null
        )
        return Result.Loading
    }

    override fun markPromptShown(): Result.Loading {
        versionProvider.versionName()
        settings.putString(
            LAST_VERSION_NAME_RATING_PROMPT_SHOWN,
            "34.14.0",
            null
        )
        return Result.Loading
    }

    private companion object {
        const val HAS_USER_ACCEPTED_TO_RATE_ON_STORE = "HAS_USER_ACCEPTED_TO_RATE_ON_STORE"
        const val LAST_VERSION_NAME_RATING_PROMPT_SHOWN = "LAST_VERSION_NAME_RATING_PROMPT_SHOWN"
    }
}
