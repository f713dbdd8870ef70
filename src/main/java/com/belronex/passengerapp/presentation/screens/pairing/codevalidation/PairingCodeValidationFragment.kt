/*
 * Shows the pair-pay code screen for a booking. Attaching injects the fragment's dependencies.
 * Creating the view copies the navigation arguments into the view model before the Compose screen
 * is set up, so the first frame already has the pairing info, the code and the driver card. Each
 * resume calls onRetry2 on the view model.
 */
package com.belronex.passengerapp.presentation.screens.pairing.codevalidation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.booking7.BaseBookingFragment
import app.compat.VehicleFormatter
import app.di2.FragmentComponentImpl
import app.pairing.codevalidation.CodeValidationDriverInfoViewModel
import app.pairing.codevalidation.PairPayScreen
import app.pairing.codevalidation.PairingCodeValidationFragmentArgs
import app.pairing.codevalidation.PairingCodeValidationViewModel
import com.belronex.passengerapp.presentation.base.PropertyState
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The pair-pay code screen: the driver of the picked booking, and the code that the driver's screen shows.
 */
class PairingCodeValidationFragment
    : BaseBookingFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    override fun onAttach(context: Context) {
        // Injection runs right after the base attach, before any view is created.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FragmentComponentImpl).injectPairingCodeValidation(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val args = PairingCodeValidationFragmentArgs.fromBundle(requireArguments())
        with(viewModel) {
            pairingInfo = args.pairingInfo
            pairingCode = args.pairingIntentId
            val driver = args.pairingInfo.driver
            // Null when the pairing info has no vehicle; otherwise the formatter turns it into a
            // description using the fragment's context.
            val vehicle = args.pairingInfo.vehicle?.let { VehicleFormatter.formatVehicle(it, requireContext()) }
            // Each PropertyState pairs a value with a flag that is true only for non-empty text,
            // e.g. a missing driver or a driver with no name gives (null, false).
            driverInfoState.value = CodeValidationDriverInfoViewModel(
                driverImageUrl = driver?.pictureUrl,
                driverName = PropertyState(driver?.name, !driver?.name.isNullOrEmpty()),
                vehicleDescription = PropertyState(vehicle, !vehicle.isNullOrEmpty())
            )
        }
        return ComposeView(requireContext()).apply {
            setContent {
                PairPayScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry2()
    }
}
