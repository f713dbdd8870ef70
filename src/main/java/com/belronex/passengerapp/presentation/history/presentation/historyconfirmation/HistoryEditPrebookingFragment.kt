/*
 * Edit-prebooking screen for history: after the base class sets up the view, it asks the trip
 * details view model to load the vias feature status.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.View
import app.selritec.EditPrebookingBaseFragment
import app.selritec.TripDetailsViewModel

class HistoryEditPrebookingFragment : EditPrebookingBaseFragment<TripDetailsViewModel>(TripDetailsViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadViasFeatureStatus()
    }
}
