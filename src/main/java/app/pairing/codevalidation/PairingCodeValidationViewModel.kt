/*
 * Holds the state of the pairing-code screen in LiveData: input, loading flags, error, driver info
 * and resend availability. Mediators recompute the resend button state and enabled flag whenever a
 * source changes. The helper classes in this package run the resend and validation calls, then
 * write back through the public fields. Those fields include isSubmitting, isVerifying, canResend,
 * pendingTimer and dismissRequested. pendingTimer is shared: ResendErrorHandler creates it, while
 * ResendTimeoutTask, dismissAfterDelay and requestDismiss cancel and clear it.
 */
package app.pairing.codevalidation

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.PairPayCodeValidationViewed
import app.analytics2.TrackEventUseCaseImpl
import app.pairing.ValidatePairingInfoUseCaseImpl
import app.pairing4.ResendPairingCodeUseCase
import app.ui.ResendButtonState
import app.util2.Event
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PairPayCodeValidationInput
import com.belronex.passengerapp.presentation.base.trackAsync
import codevalidation.NumericCodeValidator
import fieldmodel.InlineErrorViewModel
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PairingCodeValidationViewModel(
    application: Application,
    val codeValidator: NumericCodeValidator,
    val pairingRepository: ResendPairingCodeUseCase,
    val pairingInfoValidator: ValidatePairingInfoUseCaseImpl,
    val messageDisplayer: TrackEventUseCaseImpl,
    val onTimeout: () -> Unit,
    val onRetry: () -> Unit,
    val dismissAction: suspend () -> Unit
) : BaseViewModel(application) {

    /**
     * Starts true; ResendTimeoutTask posts true again once the 30 s timer fires.
     */
    val canResend = MutableLiveData<Boolean>().apply { value = true }

    /**
     * Cleared by ResendErrorHandler after a resend attempt finishes.
     */
    val isSubmitting = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Cleared by ValidationErrorHandler after a validation attempt finishes.
     */
    val isVerifying = MutableLiveData<Boolean>().apply { value = false }

    internal val driverInfoState: MutableLiveData<CodeValidationDriverInfoViewModel> =
        MutableLiveData<CodeValidationDriverInfoViewModel>()

    /**
     * Starts empty rather than null, so the validator and the use case get a string before the
     * first keystroke.
     */
    internal val pairingCodeInput: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    init {
        // Created and set, but never kept
        MutableLiveData<Int>().value = 4
    }

    internal val errorMessage: MutableLiveData<InlineErrorViewModel> =
        MutableLiveData<InlineErrorViewModel>()

    /**
     * ENABLED only when no request is running and the typed code passes NumericCodeValidator; it
     * is recomputed on each change of either flag or the input.
     */
    internal val resendButtonState: MediatorLiveData<ResendButtonState> =
        MediatorLiveData<ResendButtonState>()

    /**
     * True only when both flags are false and canResend is true.
     */
    internal val isResendButtonEnabled: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>()

    var pairingInfo: DomainPairingInfo? = null
    /**
     * The code sent to the resend and validation use cases; it is distinct from the user's
     * pairingCodeInput.
     */
    var pairingCode: String? = null
    var pendingTimer: Timer? = null
    /**
     * Set by ResendPairingCodeCoroutine on a Resent result. ResendErrorHandler then skips
     * scheduling the 30 s resend timer.
     */
    var dismissRequested: Boolean = false

    init {
        // Built from the loading flags but never exposed
        val canProceed = MediatorLiveData<Boolean>()
        canProceed.addSource(isSubmitting) {
            canProceed.value = computeCanProceed()
        }
        canProceed.addSource(isVerifying) {
            canProceed.value = computeCanProceed()
        }
        // Every source callback recomputes from all inputs, so the order in which the flags change
        // does not matter.
        resendButtonState.addSource(isSubmitting) {
            resendButtonState.value = computeResendButtonState()
        }
        resendButtonState.addSource(isVerifying) {
            resendButtonState.value = computeResendButtonState()
        }
        resendButtonState.addSource(pairingCodeInput) {
            resendButtonState.value = computeResendButtonState()
        }
        isResendButtonEnabled.addSource(canResend) {
            isResendButtonEnabled.value = computeResendEnabled()
        }
        isResendButtonEnabled.addSource(isSubmitting) {
            isResendButtonEnabled.value = computeResendEnabled()
        }
        isResendButtonEnabled.addSource(isVerifying) {
            isResendButtonEnabled.value = computeResendEnabled()
        }
    }

    private fun computeResendButtonState(): ResendButtonState {
        // Uses != true, so a null flag counts as idle. For example, isVerifying null, isSubmitting
        // false and a valid code give ENABLED.
        if (isVerifying.value != true && isSubmitting.value != true) {
            if (codeValidator.isValid(pairingCodeInput.value)) {
                return ResendButtonState.ENABLED
            }
        }
        return ResendButtonState.DISABLED
    }

    /**
     * Uses == false, so a null flag counts as busy, unlike computeResendButtonState.
     */
    private fun computeCanProceed(): Boolean =
        isSubmitting.value == false && isVerifying.value == false

    private fun computeResendEnabled(): Boolean =
        isSubmitting.value == false && isVerifying.value == false && canResend.value == true

    /**
     * Called on a successful validation. The timer is cancelled first so ResendTimeoutTask cannot
     * fire during the 1.5 s wait before onTimeout.
     */
    suspend fun dismissAfterDelay() {
        pendingTimer?.cancel()
        pendingTimer = null
        iconLoaderEvent.postValue(Event(PairPayCodeValidationInput))
        delay(1500L)
        onTimeout()
    }

    /**
     * Records the code-validation-viewed analytics event without waiting for it.
     */
    override fun onRetry2() {
        trackAsync(messageDisplayer, PairPayCodeValidationViewed)
    }

    /**
     * Cancels any pending resend timer so it cannot re-enable resend after dismissal.
     * dismissAction runs on the main thread in viewModelScope and is cancelled if the view model
     * is cleared.
     */
    override fun requestDismiss() {
        val currentViewModel = pendingTimer
        currentViewModel?.cancel()
        pendingTimer = null
        viewModelScope.launch(Dispatchers.Main) {
            dismissAction()
        }
    }
}
