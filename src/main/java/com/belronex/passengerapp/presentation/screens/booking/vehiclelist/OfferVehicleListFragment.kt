/*
 * Fetches the vehicle list for this screen. It reads the navigation arguments, sets the view model
 * state to 2, then loads vehicles on the IO dispatcher in viewModelScope.
 */
package com.belronex.passengerapp.presentation.screens.booking.vehiclelist

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import vehiclelist.OfferVehicleListFragmentArgs
import vehiclelist.VehicleListBaseFragment
import vehiclelist.VehicleListViewModel
import vehiclelist.loadVehicles

class OfferVehicleListFragment : VehicleListBaseFragment<VehicleListViewModel>(VehicleListViewModel::class.java) {

    override fun fetchVehicleList() {
        // navArgs is a lazy delegate, so nothing is parsed until args is read below.
        val args by navArgs<OfferVehicleListFragmentArgs>()
        with(viewModel) {
            // Reading the fleet id loads the navigation arguments and fails when they are missing
            args.fleetId
            updateState(2)
            // Tied to the view model's scope, the load is cancelled when the view model is
            // cleared, not when the fragment's view is destroyed.
            viewModelScope.launch(Dispatchers.IO) {
                loadVehicles()
            }
        }
    }

}
