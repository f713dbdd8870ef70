/*
 * Contract for clearing stored deep-link state and resolving a navigation Action.
 */
package deeplink2

import app.events.Action
import result.Result
import result.Outcome

interface DeepLinkHandler {
    fun initialize(): Result.Loading
    fun resolveNavigationParams(): Outcome<Action>
}
