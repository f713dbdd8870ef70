/*
 * Shows the vehicle list used when editing a prebooking. The fleet id from the navigation args
 * seeds the view model, and then the vehicles load in the background.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import androidx.navigation.fragment.navArgs
import app.prebooking.EditPrebookingConfirmationVehicleListFragmentArgs
import app.prebooking.EditPrebookingVehicleListBaseFragment
import com.belronex.passengerapp.presentation.base.getViewModel
import vehiclelist.LoadVehiclesCoroutine
import vehiclelist.ComposeBottomSheetFragment
import vehiclelist.VehicleListViewModel2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditPrebookingConfirmationVehicleListFragment :
    EditPrebookingVehicleListBaseFragment<VehicleListViewModel2>(VehicleListViewModel2::class.java) {
    override fun initContent() {
        val args by navArgs<EditPrebookingConfirmationVehicleListFragmentArgs>()
        getViewModel().apply {
            // initData returns before the load is launched, so the fleet id is already set when
            // the coroutine starts.
            initData(args.fleetId)
            // Dispatchers.Default keeps the vehicle load off the main thread.
            viewModelScope.launch(Dispatchers.Default) {
                LoadVehiclesCoroutine(this@apply)
            }
        }
    }
}
