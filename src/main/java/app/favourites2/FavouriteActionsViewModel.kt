package app.favourites2

import android.app.Application
import app.analytics2.TrackEventUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import app.events.Action
import app.favourites3.DeleteFavouriteUseCaseImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The favourite quick-actions sheet's view model, shared in the booking screen's activity scope. Its edit and delete
 * actions are those of [HistoryFavouriteActionsViewModel] (the history's sheet, the fullest copy); the address screens
 * observe [confirmationState], which reports a deleted favourite, to refresh their suggestions.
 */
class FavouriteActionsViewModel(
    application: Application,
    dismiss: () -> Unit,
    navigateToEdit: (Action.EditFavourite) -> Unit,
    deleteFavourite: DeleteFavouriteUseCaseImpl,
    trackEvent: TrackAnalyticsEventUseCaseImpl,
) : HistoryFavouriteActionsViewModel(application, dismiss, navigateToEdit, deleteFavourite, trackEvent) {

    /** The sheet's nav argument: the favourite the actions apply to. */
    @JvmName("selectFavourite")
    fun setSelectedFavourite(favourite: DomainFavourite) {
        selectedFavourite = favourite
    }

    /** The actions close the sheet through requestDismiss2: the sheet's dismiss. */
    override fun requestDismiss2() = requestDismiss()
}
