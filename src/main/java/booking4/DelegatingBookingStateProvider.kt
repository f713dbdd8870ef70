/*
 * Supplies booking state by returning the deep link handler's resolved navigation Outcome, with no
 * change.
 */
package booking4

import app.events.Action
import deeplink2.DeepLinkHandler
import deeplink2.DeepLinkHandlerImpl
import result.Outcome

/**
 * A [BookingStateProvider] that delegates to a [DeepLinkHandler].
 */
class DelegatingBookingStateProvider(
    deepLinkHandler: DeepLinkHandlerImpl
) : BookingStateProvider {

    private val source: DeepLinkHandler = deepLinkHandler

    override fun observeState(): Outcome<Action> {
        return source.resolveNavigationParams()
    }

}
