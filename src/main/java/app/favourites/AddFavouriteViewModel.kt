/*
 * Gives the add-favourite flow its confirm-favourite view model by forwarding all six constructor
 * arguments unchanged to ConfirmFavouriteViewModel, adding no state or behaviour.
 */
package app.favourites

import android.app.Application
import favourites2.CreateFavouriteUseCaseImpl
import app.actions.BackFromConfirmFavouriteRef
import app.actions.DismissFavouriteFunction
import app.analytics2.TrackEventUseCaseImpl
import app.validation3.TrimmedValidator
import app.favourite.confirm.ConfirmFavouriteViewModel

/**
 * Back and dismiss come as BackFromConfirmFavouriteRef and DismissFavouriteFunction, unlike the
 * manage-favourites variant.
 */
class AddFavouriteViewModel(
    application: Application,
    createFavourite: CreateFavouriteUseCaseImpl,
    backFromConfirmFavourite: BackFromConfirmFavouriteRef,
    dismissFavourite: DismissFavouriteFunction,
    trackEvent: TrackEventUseCaseImpl,
    validateName: TrimmedValidator
) : ConfirmFavouriteViewModel(
    application,
    createFavourite,
    backFromConfirmFavourite,
    dismissFavourite,
    trackEvent,
    validateName
)
