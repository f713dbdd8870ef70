package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PairingCoordinatorImpl::goToFavouriteActions */
class GoToFavouriteActionsAltRef2(
    boundReceiver: PairingCoordinatorImpl
) : FunctionReference(
    1,
    boundReceiver,
    PairingScreen::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V"
),
    Function1<DomainFavourite, Unit> {
    override fun invoke(favourite: DomainFavourite) {
        (this.receiver as PairingScreen).goToFavouriteActions(favourite)
    }
}
