/*
 * Hands BaseFavouritesViewModel the manage-favourites flow's start adapter, imported under the
 * alias StartManageFavouritesFlowAdapter, and adds no state or behaviour beyond forwarding its
 * three arguments.
 */
package app.favourites

import android.app.Application
import booking4.DelegatingBookingStateProvider
import app.navigation7.StartManageFavouritesAdapter as StartManageFavouritesFlowAdapter
import app.presentation.favourites.BaseFavouritesViewModel

class ManageFavouritesConfirmViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    startManageFavouritesFlow: StartManageFavouritesFlowAdapter
) : BaseFavouritesViewModel(application, bookingStateProvider, startManageFavouritesFlow)
