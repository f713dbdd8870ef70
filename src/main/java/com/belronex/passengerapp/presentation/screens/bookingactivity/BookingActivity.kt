package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.booking7.BookingViewModel
import app.booking7.HiltBookingActivity
import app.booking7.MarkerHolder
import app.map.models.AddressMapMarkerModel
import com.belronex.fleetcars.R
import kotlinx.coroutines.launch

/**
 * The booking map screen: shows activity_booking inside the side menu (MenuBaseActivity).
 * The map, its markers, the bottom sheet's navigation graph and the offers are not wired yet.
 */
class BookingActivity : HiltBookingActivity<BookingViewModel>() {

    val markerHolder = MarkerHolder()

    var pickupModel: AddressMapMarkerModel? = null

    var dropoffModel: AddressMapMarkerModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_booking, null))
        lifecycleScope.launch {
            viewModel.attachActivity(this@BookingActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setupUiBasedOnCurrentBookingState()
    }
}
