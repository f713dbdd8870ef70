/*
 * Exposes goToRideRating as a suspending no-argument callback: invoke casts the stored receiver to
 * HelpScreen and calls goToRideRating, then completes with Unit.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.AdaptedFunctionReference

class GoToRideRatingAltRef(coordinator: ElnoViaCoordinatorImpl) :
    AdaptedFunctionReference(1, coordinator, HelpScreen::class.java, "goToRideRating", "goToRideRating()V", 4),
    suspend () -> Unit {
    override suspend fun invoke() {
        val receiver = this.receiver as HelpScreen
        receiver.goToRideRating()
    }
}
