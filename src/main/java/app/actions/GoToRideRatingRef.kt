/*
 * Plain no-argument callback that casts w to HelpScreen and calls goToRideRating on every invoke.
 */
package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen

class GoToRideRatingRef(coordinator: ElnoViaCoordinatorImpl) :
    zz.i_2(0, coordinator, HelpScreen::class.java, "goToRideRating", "goToRideRating()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.w as HelpScreen
        receiver.goToRideRating()
    }
}
