/*
 * Shows the profile's payment method list in Compose. Dismiss events from an activity-scoped
 * card-actions view model make the list view model retry, and it also retries on every resume, so
 * the list reloads whenever the screen returns to the foreground.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.booking.paymentmethods.UserPaymentMethodListFragmentBase as BaseProfilePaymentMethodListFragment
import app.booking.paymentmethods.PaymentMethodListViewModelForProfile
import app.booking.paymentmethods.PaymentMethodsListScreen
import app.di2.ViewModelFactory
import app.payments.cardactions.CreditCardActionsViewModel
import javax.inject.Inject

class UserPaymentMethodListFragment :
    BaseProfilePaymentMethodListFragment<PaymentMethodListViewModelForProfile>(
        PaymentMethodListViewModelForProfile::class.java
    ) {

    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>

    /**
     * Activity-scoped and built lazily from the injected factory, so injection must come before
     * the first access in onCreateView.
     */
    private val creditCardActionsViewModel: CreditCardActionsViewModel by activityViewModels(
        factoryProducer = { creditCardActionsViewModelFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        creditCardActionsViewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { viewModel.onRetry() }
        }
        // The superclass's returned view is discarded in favour of the ComposeView below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsListScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.payments
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after creation, not only when the screen is returned to.
        viewModel.onRetry()
    }
}
