package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.PrebookingViaViewModel

/**
 * The history edit's stop search opens for the stop [viaId] (the edit screen's stop row hands it over as "id"): the chosen
 * address takes that stop's id ([PrebookingViaViewModel.addressName]), by which the saver finds the stop to replace, as the
 * confirmation's stop search does with its viaId; then the search shows, as [app.addresssearch.AddressSearchFragment.loadContent].
 */
fun PrebookingViaViewModel.loadAddress(viaId: String) {
    addressName = viaId
    publishState()
}
