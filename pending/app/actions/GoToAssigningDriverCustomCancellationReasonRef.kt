package app.actions

import app.navigation.ElnoViaCoordinatorImpl
import app.navigation2.HelpScreen
import zz.FunctionReferenceImpl

class GoToAssigningDriverCustomCancellationReasonRef(coordinator: ElnoViaCoordinatorImpl) :
    FunctionReferenceImpl(1, coordinator, HelpScreen::class.java, "goToAssigningDriverCustomCancellationReason", "goToAssigningDriverCustomCancellationReason(Ljava/lang/String;)V"),
    (String) -> Unit {
    override fun invoke(error: String) {
        val receiver = this.receiver as HelpScreen
        receiver.goToAssigningDriverCustomCancellationReason(error)
    }
}
