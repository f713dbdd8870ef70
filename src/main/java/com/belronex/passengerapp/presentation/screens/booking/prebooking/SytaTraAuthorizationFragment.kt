/*
 * Shows a bottom sheet for authorizing payment on a prebooking that cannot be dismissed, and
 * routes activity results back into PrebookingViewModel. onCreate starts loading the prebooking
 * when the navigation args carry a booking id. onCreateView inflates a layout whose Compose view
 * renders PaymentAuthorizationContent. onActivityResult splits results by request code between
 * Google Pay payment data and other payment confirmations, and launches the follow-up work in the
 * view model's scope on Dispatchers.Default.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.PaymentData
import com.belronex.fleetcars.R
import app.databinding.ComposeBindingBase
import app.prebooking.BottomSheetState
import app.prebooking.LoadPrebookingContinuation
import app.prebooking.OnConfirmPaymentResultLambda
import app.prebooking.OnGooglePayResultLambda
import app.prebooking.SytaTraAuthorizationFragmentArgs
import app.prebooking.SytaTraAuthorizationFragmentBase
import app.prebooking.PrebookingViewModel
import com.belronex.passengerapp.presentation.base.getViewModel
import theme.PassengerTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SytaTraAuthorizationFragment : SytaTraAuthorizationFragmentBase<PrebookingViewModel>(PrebookingViewModel::class.java){
    /**
     * The base class reads this constant false.
     */
    override val isDismissible: Boolean get() = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            // Request code 555 is handled as a Google Pay result, and any result code other than
            // OK or CANCELED is ignored.
            555 -> {
                when (resultCode) {
                    // A null intent, or one that PaymentData cannot parse, is dropped without
                    // changing the UI state.
                    Activity.RESULT_OK -> data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let {
                            getViewModel().apply {
                                // The payment data becomes a JSON string on the calling thread, so
                                // only that string is handed to the background coroutine.
                                val paymentDataJson = it.toJson()
                                viewModelScope.launch(Dispatchers.Default) {
                                    OnGooglePayResultLambda(this@apply, paymentDataJson)
                                }
                            }
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        getViewModel().apply {
                            // A cancel marks the sheet as having failed to change the payment
                            // method and clears changingPaymentMethod, both right away on the
                            // calling thread.
                            _uiState.update { uiState->
                                uiState.copy(
                                    bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED
                                )
                            }
                            changingPaymentMethod = false
                        }
                    }
                }
            }
            else -> {
                // Every other request code goes to OnConfirmPaymentResultLambda, which is built
                // with the request code and the intent and then invoked, and the result code is
                // not passed on.
                getViewModel().apply {
                    viewModelScope.launch(Dispatchers.Default) {
                        OnConfirmPaymentResultLambda(this@apply, requestCode, data)()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args by navArgs<SytaTraAuthorizationFragmentArgs>()
        getViewModel().apply {
            // With a null booking id nothing is loaded.
            args.bookingId?.let {bookingId->
                viewModelScope.launch(Dispatchers.Default) {
                    LoadPrebookingContinuation(
                        this@apply,
                        bookingId
                    )
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding follows the view lifecycle rather than the fragment's, so its observers stop
        // when the view is destroyed.
        return ComposeBindingBase.inflate(
            inflater,
            R.layout.fragment_prebooking_authorization,
            container
        ).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            // Wrapping the content in PassengerTheme gives the sheet the app theme.
            binding.composeView.setContent {
                PassengerTheme {
                    PaymentAuthorizationContent(this@SytaTraAuthorizationFragment)
                }
            }
        }.root
    }

    override fun onResume() {
        super.onResume()
        getViewModel()
    }
}
