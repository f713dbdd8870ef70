/*
 * Base fragment for the prebooking edit screen. It renders EditPrebookingScreen in a ComposeView
 * bound to the view model and routes activity results back into it. A successful 555 result is
 * parsed as wallet PaymentData and passed as JSON to GooglePayResultContinuation. Every other
 * request code is treated as a payment confirmation for ConfirmPaymentResultLambda. Both paths run
 * on the IO dispatcher around the isLoading flag of saveButtonState. Subclasses customise the root
 * Modifier and react to component updates through two open hooks.
 */
package app.prebooking

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseEditPrebookingFragment<T : EditPrebookingViewModel>(
    viewModelClass: Class<T>,
) : BaseScreenFragment<T>(viewModelClass) {
    /**
     * Returns the host activity's store instead of the fragment's own, so whatever the base class
     * resolves from it is scoped to the activity's lifetime.
     */
    override val store: ViewModelStore
        get() = requireActivity().viewModelStore

    override val isPaymentMethodListScreen: Boolean
        get() = true

    /**
     * Hook for subclasses to supply the modifier passed to EditPrebookingScreen; the default is
     * the empty Modifier.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun createModifier(): Modifier = Modifier

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        super.onCreateView(inflater, group, bundle)
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // onComponentUpdated is passed as a bound reference, so a subclass override is
                // what the screen calls back.
                EditPrebookingScreen(
                    viewModel = viewModel,
                    modifier = createModifier(),
                    this@BaseEditPrebookingFragment::onComponentUpdated
                )
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 555 is the Google Pay payment data request
        if (requestCode == 555) {
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other result code for this
            // request leaves saveButtonState unchanged.
            if (resultCode == -1 && data != null) {
                val paymentData = PaymentData.getFromIntent(data)
                if (paymentData != null) {
                    val paymentDataStr = paymentData.toJson()
                    // The coroutine receives the JSON string from toJson, not the PaymentData
                    // object.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = GooglePayResultContinuation(
                            viewModel,
                            paymentDataStr,
                            null
                        )
                    )
                }
            } else if (resultCode == 0) {
                // Cancelling clears only isLoading and keeps the rest of the button model; if no
                // value was set yet, copy yields null and null is posted.
                val state = viewModel.saveButtonState;
                state.postValue(state.value?.copy(isLoading = false))
            }
        } else {
            // Any other request code counts as a payment confirmation. The save button shows
            // loading first, then ConfirmPaymentResultLambda handles the code and intent on IO.
            // ConfirmPaymentCompletionHandler runs when that job ends, whether it completed,
            // failed or was cancelled.
            val vm = viewModel
            val state = vm.saveButtonState
            state.postValue(state.value?.copy(isLoading = true))
            vm.viewModelScope.launch(
                Dispatchers.IO,
                block = ConfirmPaymentResultLambda(
                    vm,
                    requestCode,
                    data,
                    null
                )
            )
                .invokeOnCompletion(ConfirmPaymentCompletionHandler(vm))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from other screens; in
        // EditPrebookingViewModelImpl this records PrebookUpdateViewedEvent each time.
        viewModel.showAddStopScreen()
    }

    /**
     * No-op by default; EditPrebookingScreen calls it through the reference passed in
     * onCreateView.
     */
    open fun onComponentUpdated() {}
}
