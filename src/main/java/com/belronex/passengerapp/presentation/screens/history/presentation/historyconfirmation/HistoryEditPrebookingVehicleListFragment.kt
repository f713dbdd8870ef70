/*
 * Loads the vehicle list for the fleet whose id arrives as a navigation argument, once the base
 * class asks for content.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import androidx.navigation.fragment.navArgs
import app.history3.HistoryEditPrebookingVehicleListFragmentArgs
import app.history3.HistoryEditPrebookingVehicleListViewModel
import app.history3.HistoryEditVehicleListBase

class HistoryEditPrebookingVehicleListFragment :
    HistoryEditVehicleListBase<HistoryEditPrebookingVehicleListViewModel>(
        HistoryEditPrebookingVehicleListViewModel::class.java
    ) {

    override fun initContent() {
        // navArgs resolves lazily, so the fleetId is read from the arguments bundle only when
        // args.fleetId is used.
        val args: HistoryEditPrebookingVehicleListFragmentArgs by navArgs()
        getViewModel().loadVehicles(args.fleetId)
    }

}
