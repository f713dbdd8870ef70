/*
 * Dialog fragment base that hosts the payment method list as a Compose screen on top of a generic
 * view-model fragment. Subclasses pick the view model type and may move it to another store.
 * Cancel and resume are forwarded to the view model.
 */
package app.booking.paymentmethods

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import com.belronex.passengerapp.presentation.base.BaseViewModelFragment

abstract class PaymentMethodListFragment<VM : PaymentMethodListViewModel>(viewModelClass: Class<VM>
) : BaseViewModelFragment<VM>(viewModelClass) {

    // The booking sheets' names for the list's view model and the store it is kept in (the activity's, to share it)
    open val screenViewModelStore: ViewModelStore get() = viewModelStore

    /**
     * Final, so subclasses change where the view model lives only through screenViewModelStore,
     * which defaults to this fragment's own store.
     */
    final override val store: ViewModelStore get() = screenViewModelStore

    val screenViewModel: VM get() = viewModel

    final override fun getTheme() = getDialogTheme()

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDialogCancelled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The superclass result is discarded, and the screen is always this ComposeView.
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsListScreen(viewModel)
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }

}
