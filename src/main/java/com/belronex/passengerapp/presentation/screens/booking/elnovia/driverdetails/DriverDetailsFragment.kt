/*
 * Hosts the driver details screen: a data-binding layout whose ComposeView renders ScreenContent,
 * wired through LiveData observers to the view model, the parent view model and a fragment-scoped
 * tip options view model. Booking emissions and component updates both reload messages and refresh
 * the parent. TipOptionsHolder and the tip view model are linked both ways: holder reload events
 * refresh the tips, and new tip values go back to the holder. Pause stops the refresh timer and
 * resume calls onRetry. Google Pay results come back through onActivityResult under request code
 * 555.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import app.tips.presentation.TipOptionsHolder
import app.tormetor.attachTipOptions
import app.tormetor.reloadEvent
import app.tormetor.showTipOptions
import dortezo.DorteZoViewModel
import com.google.android.gms.wallet.PaymentData
import com.belronex.fleetcars.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DriverDetailsFragmentBinding
import driverdetails.DialogHostFragment
import app.tormetor.DriverDetailsViewModel
import app.tormetor.ScreenContent
import app.tormetor.confirmTip
import app.tormetor.loadGooglePayData
import app.tormetor.loadMessages
import app.tormetor.tipOptionsLiveData
import app.util2.getContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DriverDetailsFragment :
    DialogHostFragment<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {

    /**
     * Swipe dismissal is turned off for this host.
     */
    override val isSwipeDismissible = false

    /** Builds the ride's tip options view model (the preset tips under the tip cell); set by the fragment component. */
    lateinit var tipOptionsViewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory must be set before the first access in onCreateView, or the lateinit
     * read throws. Scoping to this fragment gives one instance per fragment.
     */
    private val tipOptionsViewModel by lazy {
        ViewModelProvider(this, tipOptionsViewModelFactory)[DorteZoViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded, and super is called only for its side effects.
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: DriverDetailsFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_driver_details, container, false)
        // The layout's LiveData bindings follow the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // The booking value is ignored, and every emission reloads messages and then refreshes the
        // parent.
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            parentViewModel.loadMessages()
            parentViewModel.refresh()
        }

        binding.composeView.setContent {
            // Component updates trigger the same reload pair as a booking emission.
            ScreenContent(
                viewModel = viewModel,
                onComponentUpdated = {
                    parentViewModel.loadMessages()
                    parentViewModel.refresh()
                }
            )
        }

        viewModel.tipOptionsLiveData.observe(viewLifecycleOwner) {
            // Only a non-null getContent() result triggers confirmTip, which runs on IO in
            // viewModelScope.
            it.getContent()?.let {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.confirmTip()
                }
            }
        }

        // The tip options load again from the current booking each time the holder asks (ride status or tip changed)
        TipOptionsHolder.attachTipOptions(tipOptionsViewModel)
        TipOptionsHolder.reloadEvent.observe(viewLifecycleOwner) { tipOptionsViewModel.refresh() }
        // Each new list of tip values is handed to the holder together with the view model that
        // produced it.
        tipOptionsViewModel.tipValuesLiveData.observe(viewLifecycleOwner) { TipOptionsHolder.showTipOptions(tipOptionsViewModel, it) }

        // This initial refresh does not wait for a booking emission.
        parentViewModel.refresh()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While paused the timer is stopped, and onResume calls onRetry.
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only LOAD_PAYMENT_DATA_REQUEST_CODE is handled here; other codes get only the super
        // handling.
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    // With RESULT_OK, a null intent or a missing PaymentData does nothing.
                    Activity.RESULT_OK ->
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)
                                ?.let { paymentData ->
                                    val paymentMethodData: String = paymentData.toJson()
                                    // The payment data is passed as its JSON string and loaded on
                                    // IO.
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        viewModel.loadGooglePayData(paymentMethodData)
                                    }
                                }
                        }

                    // A cancel restarts the refresh timer, while any other result code leaves the
                    // timer as it is.
                    Activity.RESULT_CANCELED -> { viewModel.startRefreshTimer() }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * onActivityResult acts only on results that carry this code.
         */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
    }
}
