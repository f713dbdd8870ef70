package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.FunctionReferenceImpl

class GoToRideRatingRef(coordinator: ElnoViaCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, HelpScreen::class.java, "goToRideRating", "goToRideRating()V"),
    () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as HelpScreen
        receiver.goToRideRating()
    }
}
