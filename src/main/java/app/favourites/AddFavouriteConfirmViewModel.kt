/*
 * Hands BaseFavouritesViewModel the add-favourite flow's start adapter, imported under the alias
 * StartAddFavouriteFlowAdapter; the class adds nothing beyond forwarding its three arguments.
 */
package app.favourites

import android.app.Application
import booking4.DelegatingBookingStateProvider
import app.navigation7.StartAddFavouriteAdapter as StartAddFavouriteFlowAdapter
import app.presentation.favourites.BaseFavouritesViewModel

class AddFavouriteConfirmViewModel(
	application: Application,
	bookingStateProvider: DelegatingBookingStateProvider,
	startAddFavouriteFlow: StartAddFavouriteFlowAdapter
) : BaseFavouritesViewModel(application, bookingStateProvider, startAddFavouriteFlow)
