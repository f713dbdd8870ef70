package app.actions

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Reference for: PairingCoordinatorImpl::goToCreateFavourite */
class GoToCreateFavouriteViaNavRef(
    boundReceiver: PairingCoordinatorImpl
) : FunctionReference(
    1,
    boundReceiver,
    PairingScreen::class.java,
    "goToCreateFavourite",
    "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V"
),
    Function1<DomainNavigationParams.CreateFavourite, Unit> {
    override fun invoke(action: DomainNavigationParams.CreateFavourite) {
        (this.receiver as PairingScreen).goToCreateFavourite(action)
    }
}
