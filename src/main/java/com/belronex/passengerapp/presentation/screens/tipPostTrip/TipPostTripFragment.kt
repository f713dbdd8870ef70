/*
 * Shows the post-trip tip screen. Compose draws it inside a data-binding layout, and TipViewModel
 * holds its state. When the view is created, the booking id comes from the navigation arguments,
 * post-trip tip options and the booking start loading, and the screen is handed the shared view
 * model. The Google Pay result comes back through onActivityResult. A success passes the payment
 * JSON to the view model, and a cancel clears the loading state. Pausing the fragment is also
 * reported to the view model.
 */
package com.belronex.passengerapp.presentation.screens.tipPostTrip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.PaymentData
import databinding.FragmentTipPostTripBinding
import tippost.BaseTipFragment
import app.tip3.TipPostTripFragmentArgs
import app.tip3.TipViewModel
import tippost.tipPostTripScreen

class TipPostTripFragment : BaseTipFragment<TipViewModel>(
        viewModelClass = TipViewModel::class.java
) {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is discarded, and this binding's root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentTipPostTripBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        val args: TipPostTripFragmentArgs by navArgs()
        val bookingId = args.bookingId

        // Both loads start on every view creation, including after the view is recreated.
        viewModel.loadTipOptions(isPostTrip = true)
        viewModel.loadBooking(bookingId)

        binding.composeView.setContent {
            tipPostTripScreen(viewModel = viewModel)
        }

        return binding.root
    }

    override fun isBackEnabled(): Boolean = true

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the Google Pay payment data request
            555 -> {
                when (resultCode) {
                    // If data is null or PaymentData cannot be read from it, nothing is sent and
                    // the loading state is left as it was.
                    Activity.RESULT_OK -> data?.let {
                        PaymentData.getFromIntent(it)?.let { paymentData ->
                            val paymentInformation = paymentData.toJson()

                            viewModel.requestGooglePayMethod(paymentInformation)
                        }
                    }
                    // Only OK and cancel are handled, and any other result code is ignored.
                    Activity.RESULT_CANCELED -> {
                        viewModel.onSelectPaymentOption(isLoading = false)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }
}
