/*
 * Wraps HistoryNavigator.onDestinationAddressDismissed as a no-argument Function0 that forwards
 * each invocation to the receiver.
 */
package app.actions

import history.navigation.HistoryNavigator

/** Method reference () -> Unit */
class DestinationAddressDismissedRef(private val receiver: HistoryNavigator) : Function0<Unit> {
    override operator fun invoke() {
        receiver.onDestinationAddressDismissed()
    }
}
