/*
 * Wraps HistoryNavigator.onBackFromCancellationReasons as a suspend no-argument function that
 * suspends until the receiver's call returns.
 */
package app.actions

import history.navigation.HistoryNavigator

/** Method reference suspend () -> Unit */
class CancellationReasonsBackRef(private val receiver: HistoryNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver.onBackFromCancellationReasons()
    }
}
