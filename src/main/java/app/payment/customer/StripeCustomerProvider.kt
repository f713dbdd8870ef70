package app.payment.customer

import app.profile.UserProfileUseCase
import result.Outcome

class StripeCustomerProvider(
    val userProfileUseCase: UserProfileUseCase,
) {
    /**
     * The id that log entries about the customer's payments carry: the signed-in user's id, if known.
     */
    suspend fun loggingIdCoroutine(): String? =
        when (val result = userProfileUseCase.fetchUserProfile(false)) {
            is Outcome.SuccessOutcome -> result.data.id
            is Outcome.ErrorOutcome -> null
        }
}
