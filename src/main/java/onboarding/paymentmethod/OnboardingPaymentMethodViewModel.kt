/*
 * Drives the onboarding step where the user picks a payment method. On resume, onRetry2 fetches
 * methods without cash and either skips the step or builds a list of clickable cells. The cells go
 * out through paymentMethodsLiveData. Picking a cell saves it as the current method and completes
 * the step, while the add-card cell hands off to a separate flow. Every completion path goes
 * through continueSuspend, so the prompt is marked seen before the next step is reached.
 */
package onboarding.paymentmethod

import app.analytics3.OnboardingPaymentMethodsCardSelected
import app.analytics3.OnboardingPaymentMethodsExistingCardSelected
import app.analytics3.OnboardingPaymentMethodsNativeSelected
import app.analytics3.OnboardingPaymentMethodsSkipSelected
import app.analytics3.OnboardingPaymentMethodsViewed
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.GoBackStepRef
import app.actions.GoToAddCreditCardStepRef
import app.actions.OnStepCompletedRef2
import app.analytics2.TrackEventUseCaseImpl
import app.cell.model.PrimaryButtonModel
import app.onboarding.result.GetPaymentMethodOnboardingStepCompletionResultUseCase
import app.ui.decor.getAppString
import app.ui.decor.getCardIconRes
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.SetDefaultPaymentMethodUseCase
import app.payment6.FetchPaymentMethodsWithoutCashUseCase
import paymentmethods.PaymentMethodUtils
import paymentmethods.canUseForBooking
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import domain.payment.Route2
import promptstate.PromptStoreImpl
import result.Outcome.SuccessOutcome
import result.Result.ErrorResult
import result.Result.Loading

/**
 * View model whose navigation is injected as callbacks (add card, back, step completed), so it
 * never navigates by itself.
 */
class OnboardingPaymentMethodViewModel(
    application: Application,
    private val fetchPaymentMethods: FetchPaymentMethodsWithoutCashUseCase,
    private val onboardingRepository: PromptStoreImpl,
    private val savePaymentMethod: SetDefaultPaymentMethodUseCase,
    private val checkStepCompleteUseCase: GetPaymentMethodOnboardingStepCompletionResultUseCase,
    internal val analytics: TrackEventUseCaseImpl,
    private val configurationRepository: ConfigurationRepository,
    private val cardValidator: ShouldShowPaymentMethodScreenUseCase,
    private val onAddCard: GoToAddCreditCardStepRef,
    private val onBack: GoBackStepRef,
    private val onContinueSuspend: OnStepCompletedRef2
) : BaseViewModel(application) {

    /**
     * Two coroutines start here and run at the same time: one loads the list and applies the skip
     * rule, the other checks whether the step is already complete.
     */
    override fun onRetry2() {
        trackAsync(analytics, OnboardingPaymentMethodsViewed)
        updateState(2)
        viewModelScope.launch(Dispatchers.IO) {
            val paymentMethodResult = fetchPaymentMethods.fetchPaymentMethods()
            if (paymentMethodResult is SuccessOutcome
            ) {
                // The skip rule sees the whole fetched list, before the booking and
                // personal-account filters that the displayed cells go through.
                skipScreenIfNeeded(paymentMethodResult.data.paymentMethodsList) {
                    updatePaymentMethodOptions(paymentMethodResult.data)
                    updateState(0)
                }
            } else {
                // on error continue
                continueSuspend()
            }
        }
        // A Loading result completes the step straight away. An ErrorResult leaves the screen as
        // it is.
        viewModelScope.launch(Dispatchers.IO) {
            checkStepCompleteUseCase.getStepCompletionResult()
                .let { outcome ->
                    when (outcome) {
                        is Loading -> continueSuspend()

                        is ErrorResult -> {
                            // do nothing
                        }
                    }
                }
        }
    }

    // The list as the fragment loads it when its view is made (the skip rule runs on resume, in onRetry2).
    suspend fun fetchPaymentMethodList2() {
        // Unlike onRetry2, a failure here changes nothing: the previous list stays posted and the
        // step isn't completed.
        val paymentMethodResult = fetchPaymentMethods.fetchPaymentMethods()
        if (paymentMethodResult is SuccessOutcome) {
            updatePaymentMethodOptions(paymentMethodResult.data)
        }
    }

    override fun requestDismiss2() {
        onBack()
    }

    /**
     * Keeps only methods that can be used for booking and belong to a personal account, then turns
     * each one into a cell. The add-card cell, if present, is always last.
     */
    private suspend fun updatePaymentMethodOptions(paymentMethodModel: Route2<PaymentMethod2>) {
        // postValue rather than setValue, because callers run this on Dispatchers.IO and LiveData
        // only allows setValue on the main thread.
        paymentMethodsLiveData.postValue(
            paymentMethodModel.paymentMethodsList
                .filter { it.canUseForBooking }
                .filter { PaymentMethodUtils.isPersonalAccount(it) }
                .map { paymentMethod ->
                    CellModel(
                        id = PaymentMethodUtils.getPaymentMethodId(paymentMethod),
                        title = PaymentMethodUtils.getPaymentMethodDisplayName(paymentMethod,getApplication()),
                        subtitle = PaymentMethodUtils.getCardDisplayLabel(paymentMethod,getApplication()),
                        contentDescription = PaymentMethodUtils.describePaymentMethod(paymentMethod,getApplication()),
                        startIcon = IconModel(resourceId = getCardIconRes(paymentMethod)),
                        endIcon = IconModel(R.drawable.ic_chevron_right_small),
                        onClick = {
                            if (paymentMethod is GooglePayMethod) {
                                // Google Pay and existing cards each send their own analytics
                                // event before the shared save-and-continue path.
                                trackAsync(
                                    analytics, OnboardingPaymentMethodsNativeSelected
                                )
                                savePaymentMethodAndContinue(paymentMethod)
                            } else if (paymentMethod is DomainCard) {
                                trackAsync(
                                    analytics, OnboardingPaymentMethodsExistingCardSelected
                                )
                                savePaymentMethodAndContinue(paymentMethod)
                            } else {
                                // Any other method type is saved with no analytics event.
                                savePaymentMethodAndContinue(paymentMethod)
                            }
                        },
                    )
                }.toMutableList().apply {
                    // The add-card cell appears when either setting is true. For example, cached
                    // false and remote true still shows it. If the cached setting is true, the
                    // remote one isn't read at all.
                    if (configurationRepository.getCachedSetting() || configurationRepository.getRemoteSetting()) {
                        add(
                            CellModel(
                                title = getAppString(R.string.payment_method_add_card_title),
                                startIcon = IconModel(resourceId = R.drawable.ic_add_card),
                                endIcon = IconModel(R.drawable.ic_chevron_right_small),
                                onClick = {
                                    trackAsync(analytics, OnboardingPaymentMethodsCardSelected)
                                    onAddCard()
                                },
                            )
                        )
                    }
                },
        )
    }

    /**
     * The work is launched in a coroutine because the cell's onClick is not a suspend lambda. The
     * save finishes before the step is completed, so the next step sees the chosen method.
     */
    private fun savePaymentMethodAndContinue(paymentMethod: PaymentMethod2) {
        viewModelScope.launch(Dispatchers.IO) {
            savePaymentMethod.setCurrentSelectedPaymentMethod(paymentMethod)
            continueSuspend()
        }
    }

    /**
     * If shouldShow is true, the block runs and fills the list. Otherwise the block never runs, so
     * no cells are posted; a skip event is tracked and the step is completed in a new coroutine.
     */
    private suspend fun skipScreenIfNeeded(paymentMethods:List<PaymentMethod2>,function: suspend () -> Unit) {
        if (cardValidator.shouldShow(paymentMethods)) {
            function()
        } else {
            trackAsync(analytics, OnboardingPaymentMethodsSkipSelected)
            viewModelScope.launch(Dispatchers.IO) {
                continueSuspend()
            }

        }
    }

    /**
     * Marks the prompt as seen before calling the completion callback, so a later check finds it
     * seen even if the callback fails.
     */
    internal suspend fun continueSuspend() {
        onboardingRepository.markSeen()
        onContinueSuspend()
    }

    /**
     * Cells shown on screen, posted by updatePaymentMethodOptions. It is empty until the first
     * successful fetch.
     */
    val paymentMethodsLiveData = MutableLiveData<List<CellModel>>()

    val screenStateLiveData = MutableLiveData<PrimaryButtonModel>()
}
