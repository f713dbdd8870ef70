package app.actions

import com.belronex.core.domain.model.DomainNavigationParams
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: HistoryCoordinatorImpl::goToCreateFavourite */
class GoToCreateFavouriteRef2(boundReceiver: HistoryCoordinatorImpl) :
    FunctionReference(
        1,
        boundReceiver,
        HistoryCoordinator::class.java,
        "goToCreateFavourite",
        "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"
    ),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(action: DomainNavigationParams.CreateFavourite) {
        (this.receiver as HistoryCoordinator).goToCreateFavourite(action)
    }
}
