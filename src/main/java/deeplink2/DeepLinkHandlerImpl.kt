/*
 * Turns a launch deep link into a navigation Action, or falls back to an Action stored in extras.
 * Both dependencies arrive as concrete implementations but are held through their interfaces.
 * initialize wipes stored state in both sources. resolveNavigationParams reads the URI first and
 * consults the extras only when the URI path fails.
 */
package deeplink2

import app.error.AppError
import app.events.Action
import app.util2.getNonNullQueryParameters
import deeplink.DeepLinkSource
import deeplink.DeepLinkSourceImpl
import deeplink.NavigationParamsSource
import deeplink.NavigationParamsSourceImpl
import result.Outcome
import result.Result

class DeepLinkHandlerImpl(
    launchSource: DeepLinkSourceImpl,
    tracker: NavigationParamsSourceImpl
) : DeepLinkHandler {

    private val launchSource: DeepLinkSource = launchSource

    private val tracker: NavigationParamsSource = tracker

    /**
     * Clears the stored data in both sources before returning Result.Loading; the handler keeps no
     * state of its own.
     */
    override fun initialize() = let {
        launchSource.clearDeepLinkData()
        tracker.clearNavigationParams()
        Result.Loading
    }

    /**
     * A URI that maps to a known Action wins. Any other outcome, including a failed intent read,
     * ends in the extras fallback, so the two error messages built in this first step never reach
     * the caller.
     */
    override fun resolveNavigationParams() = when (val uriOutcome = launchSource.getDeepLinkUri()) {
        is Outcome.SuccessOutcome -> uriOutcome.data
            .let { uri -> uri?.host.orEmpty().let { uri to it } }
            .let { (uri, host) ->
                when {
                    // A null URI or one with no host maps to null, which becomes the mapping error
                    // and so triggers the fallback.
                    uri == null || host.isEmpty() -> null
                    // bookingId is null when the query lacks it; the Action is still built.
                    host == "elnovia" -> Action.ElnoVia(bookingId = uri.getNonNullQueryParameters()["bookingId"])
                    // For example, host booking with path /rating and query bookingId=7 gives
                    // BookingRating("7"); the same host with any other path maps to null.
                    host == "booking" && uri.path == "/rating" -> Action.BookingRating(bookingId = uri.getNonNullQueryParameters()["bookingId"])
                    else -> null
                }
            }
            ?.let { Outcome.SuccessOutcome(it) }
            ?: Outcome.ErrorOutcome(AppError("Failed to map data to navigation params."))

        is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Failed to get data from intent"))
    }.let { result ->
        when (result) {
            is Outcome.SuccessOutcome -> result
            // Fall back to the navigation params passed in the extras
            is Outcome.ErrorOutcome -> when (val extras = tracker.getExtras()) {
                is Outcome.SuccessOutcome -> extras.data.getParcelable<Action>("EXTRA_NAVIGATION_PARAMS")
                    ?.let { Outcome.SuccessOutcome(it) }
                    ?: Outcome.ErrorOutcome(AppError("Failed to get navigation params."))

                is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Failed to get data from bundle"))
            }
        }
    }
}
