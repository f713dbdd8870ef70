package app.booking.tooltip

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

/**
 * Base class for Compose-based bottom sheet dialogs that show a [TooltipScreen].
 *
 * This abstract class extends [BaseBottomSheetFragment] and forwards cancel
 * events to the ViewModel as dismiss requests.
 *
 * @param TooltipVM The specific type of [TooltipViewModel] this dialog will use
 * @param viewModelClass The Class reference for the ViewModel type
 *
 * @see BaseBottomSheetFragment Base dialog fragment with ViewModel support
 * @see TooltipViewModel ViewModel that supplies the tooltip content
 */
abstract class ComposeDialogFragment<TooltipVM : TooltipViewModel>(
    viewModelClass: Class<TooltipVM>
) : BaseBottomSheetFragment<TooltipVM>(viewModelClass) {

    /**
     * Called when the dialog is being canceled (user taps outside or presses back).
     *
     * This method triggers the dismiss request on the ViewModel.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    /**
     * Creates and configures the Compose view for this dialog.
     *
     * This method:
     * 1. Calls the parent implementation for proper fragment lifecycle
     * 2. Creates a new [ComposeView] with the current context
     * 3. Sets the Compose content to [TooltipScreen]
     *
     * @param inflater The [LayoutInflater] to inflate the view
     * @param container The parent [ViewGroup] that this view will be attached to
     * @param savedInstanceState Saved state bundle for view restoration
     * @return The [ComposeView] containing the dialog's Compose UI
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).run {
        ComposeView(requireContext()).apply {
            setContent { TooltipScreen(viewModel = viewModel) }
        }
    }

    /**
     * Called when the dialog fragment becomes active and visible to the user.
     *
     * Accesses the ViewModel so it is resolved once the dialog is visible.
     */
    final override fun onResume() {
        super.onResume()
        viewModel.javaClass
    }

    /**
     * Called immediately after the view hierarchy has been created.
     *
     * This method:
     * 1. Calls the parent implementation for proper lifecycle management
     * 2. Lets the ViewModel post the tooltip content shown by the Compose UI
     *
     * @param view The root view of the dialog
     * @param savedInstanceState Saved state bundle for view restoration
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindState()
    }
}
