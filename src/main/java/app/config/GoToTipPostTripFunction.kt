/*
 * Forwards a nullable String, null included, to ElnoViaCoordinatorImpl.goToTipPostTrip as a
 * Function1.
 */
package app.config

import app.navigation.ElnoViaCoordinatorImpl

class GoToTipPostTripFunction(private val coordinator: ElnoViaCoordinatorImpl) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        coordinator.goToTipPostTrip(p1)
    }
}
