/*
 * Loads payment methods through the fetch use case and publishes the result in uiState as a
 * loading state plus a filtered list. filterPaymentMethods sets Loading first. It sets Error if
 * the fetch fails. If the fetch succeeds, it keeps the methods that the business-account setting
 * and forceRefresh allow, then sets Loaded.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection

import androidx.lifecycle.ViewModel
import domain.configuration.ConfigurationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import paymentmethods.PaymentMethodUtils
import result.Outcome
import app.payment.selector.LoadingState
import app.payment.selector.TelteRexDialogScreenState as TelteRexState
import app.payment6.FetchPaymentMethodsUseCase
import app.payment6.FetchPaymentMethodsUseCaseImpl

internal class TelteRexDialogViewModel(
    paymentMethodsFetcher: FetchPaymentMethodsUseCaseImpl,
    analytics: FlowLauncherImpl,
    private val configurationRepository: ConfigurationRepository
) : ViewModel() {

    /**
     * The constructor takes the concrete implementation but stores it as the interface type, so
     * the rest of the class depends only on FetchPaymentMethodsUseCase.
     */
    private val paymentMethodsFetcher: FetchPaymentMethodsUseCase = paymentMethodsFetcher
    private val analytics: FlowLauncher = analytics

    /**
     * Holds the TelteRexState defaults until the first fetch updates it.
     */
    val uiState = MutableStateFlow(TelteRexState())

    internal suspend fun filterPaymentMethods(forceRefresh: Boolean) {
        uiState.update {
            it.copy(
                loadingState = LoadingState.Loading
            )
        }
        // forceRefresh does not change the fetch call itself; it only affects the filter below.
        when (val paymentResponse = paymentMethodsFetcher.fetchPaymentMethods()) {
            is Outcome.ErrorOutcome -> {
                // Only loadingState changes here, so any list from an earlier successful load
                // stays in the state.
                uiState.update {
                    it.copy(
                        loadingState = LoadingState.Error
                    )
                }
            }

            is Outcome.SuccessOutcome -> {
                 // Personal accounts are always kept; others only when the repository allows it and forceRefresh is set
                 paymentResponse.data.paymentMethodsList.filter {
                     if (configurationRepository.isBusinessAccountEnabled()) {
                         forceRefresh || PaymentMethodUtils.isPersonalAccount(it)
                     } else {
                         PaymentMethodUtils.isPersonalAccount(it)
                     }
                 }.let { resultPaymentMethods ->
                     uiState.update {
                         // Replaces the whole list, so methods filtered out now disappear even if
                         // an earlier call kept them.
                         it.copy(
                             loadingState = LoadingState.Loaded,
                             paymentMethods = resultPaymentMethods
                         )
                     }
                 }
            }
        }
    }
}
