package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.booking7.ActivityMapInitializer
import app.booking7.BookingActivityViewState
import app.booking7.BookingViewModel
import app.booking7.HiltBookingActivity
import app.booking7.MarkerHolder
import app.cell.model.BadgeModel
import app.databinding.ActivityBookingBinding
import app.map.models.AddressMapMarkerModel
import app.ui.observeModel
import com.belronex.fleetcars.R
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import kotlinx.coroutines.launch
import theme.PassengerTheme

/**
 * The booking map screen: activity_booking inside the side menu (MenuBaseActivity), with its menu button (carrying the
 * active-bookings badge) and locate-me button. The map is the consumer SDK's (its stand-in in stubs/), asked for when
 * the view model posts mapLoadEvent (ActivityMapInitializer -> MapReadyCallback, which starts the screen the booking
 * state opens); the bottom sheet's graph comes with its start destination, and the screen's navigation params
 * (EXTRA_NAVIGATION_PARAMS) go to the booking flow's coordinator through loadScreen.
 */
class BookingActivity : HiltBookingActivity<BookingViewModel>() {

    lateinit var binding: ActivityBookingBinding

    val markerHolder = MarkerHolder()

    var pickupModel: AddressMapMarkerModel? = null

    var dropoffModel: AddressMapMarkerModel? = null

    var consumerController: ConsumerController? = null

    var consumerMap: ConsumerGoogleMap? = null

    private val menuBadge = mutableStateOf<BadgeModel?>(null)

    /** The view model's state as the map's overlays read it (the pickup marker: address, ETA). */
    val bookingState = mutableStateOf(BookingActivityViewState())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        setContentView(binding.root)
        binding.activityBookingMenuBtn.setContent { PassengerTheme { MenuBarContent(this, menuBadge)() } }
        binding.activityBookingLocationBtn.setContent { PassengerTheme { observeModel(viewModel.locateMeButton, padding = true) } }
        binding.activityBookingPairingBtn.setContent { PassengerTheme { observeModel(viewModel.pairingChipLiveData, padding = true) } }
        binding.activityBookingDeliveryBtn.setContent { PassengerTheme { observeModel(viewModel.zenvoZoLiveData, padding = true) } }
        viewModel.activeBookingsBadge.observe(this) { menuBadge.value = it }
        viewModel.mapLoadEvent.observe(this, ActivityMapInitializer(this))
        lifecycleScope.launch {
            viewModel.attachActivity(this@BookingActivity)
        }
        // the coordinator navigates in the sheet's nav host, there once the menu screen has laid the layout out
        binding.root.post { viewModel.loadScreen() }
    }

    /** The map is there (MapReadyCallback): its overlays follow the view model's state from now on. */
    fun onMapReady() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.uiState.collect { bookingState.value = it } }
        }
    }

    override fun onResume() {
        super.onResume()
        // refresh() cancels the job that setting up the booking state starts: it goes first
        viewModel.refresh()
        viewModel.setupUiBasedOnCurrentBookingState()
    }

    // What the sheet's screens start from the activity answers here (the bank's challenge of a card payment, under
    // Stripe's request code): the screen on top of the sheet's nav host gets it, as HistoryActivity hands results on
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)?.childFragmentManager?.fragments?.lastOrNull()
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
