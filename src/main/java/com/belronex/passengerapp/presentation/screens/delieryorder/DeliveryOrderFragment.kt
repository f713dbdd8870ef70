/*
 * Delivery order screen hosted in a ComposeView. When the view is created it observes view model
 * events, updates the state and starts a load on the IO dispatcher, and each resume calls onRetry.
 * A Google Pay result returned under request code 555 is parsed into PaymentData, and its JSON is
 * sent to the view model in a coroutine.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.PaymentData
import app.delivery2.BaseDeliveryOrderFragment
import app.delivery2.DeliveryOrderScreen
import app.delivery2.DeliveryOrderViewModel
import app.delivery2.LoadCoroutine
import app.delivery2.RequestGooglePayPaymentCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belronex.passengerapp.presentation.base.getViewModel
import com.belronex.passengerapp.presentation.base.getSharedViewModel
import com.belronex.passengerapp.presentation.base.content
import app.booking7.handleEvent

public class DeliveryOrderFragment : BaseDeliveryOrderFragment<DeliveryOrderViewModel>(DeliveryOrderViewModel::class.java) {
	/**
	 * Returns the activity's store, so view models taken from it live as long as the activity
	 * rather than this fragment.
	 */
	override val store: ViewModelStore get() {
		val requireActivity = requireActivity()
		val viewModelStore = requireActivity.viewModelStore
		return viewModelStore
	}
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 555) {
			// -1 is Activity.RESULT_OK; cancelled or failed results are ignored, as are results
			// without data.
			if (resultCode == -1) {
				if (data != null) {
					val paymentData = PaymentData.getFromIntent(data)
					// getFromIntent can return null, and in that case no payment request is
					// started.
					if (paymentData != null) {
						val viewModel = getViewModel()
						val json = paymentData.toJson()
						// Running in viewModelScope ties the request to the view model's lifetime,
						// not to this fragment's view.
						viewModel.viewModelScope.launch(Dispatchers.IO, block = RequestGooglePayPaymentCoroutine(viewModel, json, null))
					}
				}
			}
		}
		return
	}
	// 16 = adjustResize
	override val softInputMode: Int? get() {
		return 16
	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		val context = requireContext()
		val composeView = ComposeView(context)
		composeView.setContent {
			DeliveryOrderScreen(getViewModel())
		}
		return composeView
	}
	override fun onResume() {
		super.onResume()
		// onRetry runs on every resume, including the first one after the view is created.
		getViewModel().onRetry()
		return
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val events = getViewModel().events
		val lifecycleOwner = viewLifecycleOwner
		events.observe(lifecycleOwner) { event ->
			val content = event.content
			if (content != null) {
				// Only events that yield content reach the shared view model, and the content
				// itself is not passed to handleEvent.
				getSharedViewModel().handleEvent()
			}
		}
		val viewModel = getViewModel()
		viewModel.updateState(2)
		// The load runs on Dispatchers.IO in viewModelScope, so it is cancelled when the view
		// model is cleared, not when the view is destroyed.
		viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadCoroutine(viewModel, null))
		return
	}
}
