package com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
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

    override val isSwipeDismissible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: DriverDetailsFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_driver_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            parentViewModel.loadMessages()
            parentViewModel.refresh()
        }

        binding.composeView.setContent {
            ScreenContent(
                viewModel = viewModel,
                onComponentUpdated = {
                    parentViewModel.loadMessages()
                    parentViewModel.refresh()
                }
            )
        }

        viewModel.tipOptionsLiveData.observe(viewLifecycleOwner) {
            it.getContent()?.let {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.confirmTip()
                }
            }
        }

        parentViewModel.refresh()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)
                                ?.let { paymentData ->
                                    val paymentMethodData: String = paymentData.toJson()
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        viewModel.loadGooglePayData(paymentMethodData)
                                    }
                                }
                        }

                    Activity.RESULT_CANCELED -> { viewModel.startRefreshTimer() }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
    }
}
