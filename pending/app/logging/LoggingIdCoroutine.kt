/*
 * Returns the fetched profile's user id, or null for any non-success outcome.
 */
package app.logging

import result.Outcome

internal suspend fun StripeLoggingHelper.loggingIdCoroutine(): String? =
    when (val result = service.fetchUserProfile(false)) {
        is Outcome.SuccessOutcome -> result.data.userId
        else -> null
    }
