package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.wallet.PaymentData
import com.belronex.fleetcars.R
import databinding.FragmentOfferBinding
import dialogs.ConfirmDialog
import fieldmodel.SheetMode
import app.booking.offer.InjectedFragment
import app.booking.offer.OfferScreen
import app.booking.offer.OfferViewModelImpl
import util.RetryEventObserver

class OfferFragment : InjectedFragment<OfferViewModelImpl>(OfferViewModelImpl::class.java) {

    override fun getStore() = requireActivity().viewModelStore

    override val sheetMode get() = viewModel.sheetMode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            duplicateBookingLive.observe(viewLifecycleOwner) { acknowledgeAction ->
                acknowledgeAction?.let {
                    acknowledgeAction.appError?.also {
                        ConfirmDialog(context, title = it.displayTitle, message = it.displayMessage,
                            positiveRes = R.string.dialog_button_yes, onPositive = {
                                acknowledgeAction()
                            }, negativeRes = R.string.dialog_button_no, onNegative = {
                                acknowledgeAction.invoke(confirmed = false)
                            }).show()
                    } ?: run {
                        ConfirmDialog(context, titleRes = R.string.duplicated_prebook_not_acknowledged_error_description_title,
                            messageRes = R.string.duplicated_prebook_not_acknowledged_error_description,
                            positiveRes = R.string.dialog_button_yes, onPositive = {
                                acknowledgeAction()
                            }, negativeRes = R.string.dialog_button_no, onNegative = {
                                acknowledgeAction.invoke(confirmed = false)
                            }).show()
                    }
                }
            }

            sheetMode = SheetMode.WRAP
            fetchPrimaryData()
                .invokeOnCompletion(throwableHandler)
            fetchDateAndTimeFormats()
            fetchOfferScreenConfig()
            ensureFleetsRequested()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = DataBindingUtil.inflate<FragmentOfferBinding>(
            inflater,
            R.layout.fragment_offer,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        viewModel.navigationLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { bookingViewModel.selectFleet(); bookingViewModel.resetSelection() }
        }
        viewModel.selectFleetEventLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { bookingViewModel.selectFleet() }
        }
        viewModel.retryEventLive.observe(viewLifecycleOwner, RetryEventObserver())
        bookingViewModel.markerSelectedLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { markerSelectedEvent ->
                viewModel.requestAddressChange(markerSelectedEvent.addressFieldType)
            }
        }
        bookingViewModel.resetSelection()
        rootView.composeView.setContent {
            OfferScreen(viewModel) {
                bookingViewModel.selectFleet()
            }
        }
        return rootView.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data request
            555 -> when (resultCode) {
                Activity.RESULT_OK -> data?.let {
                    PaymentData.getFromIntent(it)?.let { paymentData ->
                        viewModel.onGooglePayIntentResult(paymentData.toJson())
                    }
                }
                Activity.RESULT_CANCELED ->
                    viewModel.bookButtonLive.postValue(viewModel.bookButtonLive.value?.copy(onClick = null))
            }
        }
    }
}
