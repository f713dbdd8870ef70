/*
 * Decides whether to show a prompt asking the user to use Google Pay, and stores a "has seen" flag
 * for it in the key-value store. read returns true only when shouldDisplayPrompt passes and the
 * flag is not yet set. shouldDisplayPrompt may set the flag itself, and write sets it directly.
 */
package app.payment3

import app.delegate.Action
import app.payment.method.FetchPaymentMethodUseCase
import data.store.DataStore
import domain.configuration.ConfigurationRepository
import com.belronex.core.domain.model.payment.GooglePayMethod
import preferences.KeyValueStore
import result.Outcome

class RequestGooglePayPromptUseCaseImpl(
    private val preferences: KeyValueStore,
    private val pairingUseCase: Action,
    private val waitingTypeSource: FetchPaymentMethodUseCase,
    private val promptPolicy: ConfigurationRepository,
) : DataStore<Boolean> {

    override suspend fun write(
        value: Boolean,
    ) {
        preferences.putBoolean(key = HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT, value = value, file = null)
    }

    override suspend fun read(): Outcome<Boolean> {
        // shouldDisplayPrompt runs before hasSeenPrompt. It only writes the flag when the method
        // is Google Pay, and then it returns false anyway, so that write cannot change this call's
        // result.
        return if (shouldDisplayPrompt()) Outcome.SuccessOutcome(!hasSeenPrompt()) else Outcome.SuccessOutcome(false)
    }

    private fun hasSeenPrompt(): Boolean {
        return when (val hasSeenPromptOutcome =
            preferences.getBoolean(key = HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT, file = null)) {
            is Outcome.SuccessOutcome -> hasSeenPromptOutcome.data
            is Outcome.ErrorOutcome -> false
        }
    }

    private suspend fun shouldDisplayPrompt(): Boolean {
        // When the remote flag is on, the method returns at once and skips the payment and pairing
        // checks along with the flag write.
        if (promptPolicy.isRemoteEnabled()) {
            return false
        }
        val isGoogle = when (val methodOutcome = waitingTypeSource.fetchPaymentMethod()) {
            is Outcome.SuccessOutcome -> methodOutcome.data is GooglePayMethod
            is Outcome.ErrorOutcome -> false
        }

        // run() must return a Boolean, since this cast throws for any other value.
        val shouldShow = pairingUseCase.run() as Boolean

        // Example: remote off, method is Google Pay, run() gives true and the flag is unset. The
        // flag becomes true and the method returns false.
        if (shouldShow && isGoogle && !hasSeenPrompt()) {
            // Google Pay is already the payment method, so mark the prompt as seen
            preferences.putBoolean(
                key = HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT,
                value = true,
                file = null
            )
        }

        // The prompt shows only when run() gives true and the current method is not Google Pay,
        // including when the method lookup fails.
        return shouldShow && !isGoogle
    }

    companion object {
        private const val HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT = "HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT"
    }
}
