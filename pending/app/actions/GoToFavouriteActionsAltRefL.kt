package app.actions

import app.navigation.PlaceDeliveryCoordinator
import app.navigation2.ScheduleView
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PlaceDeliveryCoordinator::goToFavouriteActions */
class GoToFavouriteActionsAltRefL(
    boundReceiver: PlaceDeliveryCoordinator
) : FunctionReference(
    1,
    boundReceiver,
    ScheduleView::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"
),
    Function1<DomainFavourite, Unit> {
    override fun invoke(favourite: DomainFavourite) {
        (this.receiver as ScheduleView).goToFavouriteActions(favourite)
    }
}
