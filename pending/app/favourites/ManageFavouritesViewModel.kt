/*
 * Gives the manage-favourites flow its own confirm-favourite view model by forwarding all six
 * constructor arguments unchanged to ConfirmFavouriteViewModel, adding no state or behaviour.
 */
package app.favourites

import android.app.Application
import favourites2.CreateFavouriteUseCaseImpl
import app.actions.OnBackFromConfirmFavouriteRef
import app.actions.DismissFavouriteSheetRef
import app.analytics2.TrackEventUseCaseImpl
import app.validation3.TrimmedValidator
import app.favourite.confirm.ConfirmFavouriteViewModel

/**
 * The back action here is an OnBackFromConfirmFavouriteRef and the dismiss action a
 * DismissFavouriteSheetRef, which is what sets it apart from AddFavouriteViewModel.
 */
class ManageFavouritesViewModel(
    application: Application,
    createFavourite: CreateFavouriteUseCaseImpl,
    onBackFromConfirmFavourite: OnBackFromConfirmFavouriteRef,
    dismissFavourite: DismissFavouriteSheetRef,
    trackEvent: TrackEventUseCaseImpl,
    validateName: TrimmedValidator
) : ConfirmFavouriteViewModel(
    application,
    createFavourite,
    onBackFromConfirmFavourite,
    dismissFavourite,
    trackEvent,
    validateName
)
