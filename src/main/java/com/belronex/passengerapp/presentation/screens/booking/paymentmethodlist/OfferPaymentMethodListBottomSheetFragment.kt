/*
 * Shows the booking flow's payment method list as a Compose bottom sheet. Dismiss events from an
 * activity-scoped card-actions view model make the screen view model retry, and the base class
 * gets the activity's ViewModelStore as its screen store.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.booking.paymentmethods.OfferPaymentMethodListFragmentBase as BaseBookingPaymentMethodListFragment
import app.booking.paymentmethods.PaymentMethodListViewModelForBooking
import app.booking.paymentmethods.PaymentMethodsBaseViewModel
import app.booking.paymentmethods.PaymentMethodsListScreen
import app.di2.ViewModelFactory
import javax.inject.Inject

class OfferPaymentMethodListBottomSheetFragment :
    BaseBookingPaymentMethodListFragment<PaymentMethodListViewModelForBooking>(
        PaymentMethodListViewModelForBooking::class.java
    ) {

    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<PaymentMethodsBaseViewModel>

    /**
     * Shared with other fragments of the host activity that request it; the lazy delegate reads
     * the factory on first access, which must come after injection or the lateinit throws.
     */
    private val creditCardActionsViewModel: PaymentMethodsBaseViewModel by activityViewModels(
        factoryProducer = { creditCardActionsViewModelFactory }
    )

    override val screenViewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to the view lifecycle, so the observer is removed together with the view.
        creditCardActionsViewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { screenViewModel.onRetry() }
        }
        // The view the superclass returns is discarded; this method returns its own ComposeView
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsListScreen(viewModel = screenViewModel)
            }
        }
    }
}
