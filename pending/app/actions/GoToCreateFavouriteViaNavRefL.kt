package app.actions

import app.navigation.PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceDeliveryCoordinator::goToCreateFavourite */
class GoToCreateFavouriteViaNavRefL(
    boundReceiver: PlaceDeliveryCoordinator
) : FunctionReference(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "goToCreateFavourite",
    "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"
),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(action: DomainNavigationParams.CreateFavourite) {
        (this.receiver as ScheduleView).goToCreateFavourite(action)
    }
}
