package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import app.booking7.BookingViewModel
import app.ui.decor.getAppString

/** The booking screen's shared view model, as the main sheet names it. */
val PickupAddressFragment.mainViewModel: BookingViewModel
    get() = bookingViewModel

/** The selected address's position, as the sheet reads it. */
val com.belronex.core.domain.model.address.DomainAddress.coordinate
    get() = coordinates

/** A string of the app's resources, as the sheet asks its view model for it. */
fun androidx.lifecycle.AndroidViewModel.getString(id: Int): String = getAppString(id)

/** The favourite actions reload what they show (the sheet calls this after a pairing or a new pickup). */
fun app.favourites2.FavouriteActionsViewModel.fetchItems() = refresh()
