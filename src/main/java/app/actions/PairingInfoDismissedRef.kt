/*
 * Adapts PairingNavigator.onPairingInfoSelectionDismissed to a suspend no-argument function that
 * forwards every invoke to the receiver.
 */
package app.actions

import app.navigators.PairingNavigator

/** Method reference suspend () -> Unit */
class PairingInfoDismissedRef(private val receiver: PairingNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.onPairingInfoSelectionDismissed()
}
