/*
 * An abstract base for fragments whose whole UI is the Compose VehicleListScreen, tied to a
 * VehicleListViewModel2 subclass. Its lifecycle callbacks tell the view model when the sheet is
 * cancelled or resumed, and subclasses set themselves up in initContent.
 */
package vehiclelist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseViewModelFragment

abstract class ComposeBottomSheetFragment<VM>(
    viewModelClass: Class<VM>
) : BaseViewModelFragment<VM>(viewModelClass) where VM : VehicleListViewModel2 {

    /**
     * Subclass setup hook, called from onViewCreated once the ComposeView exists.
     */
    abstract fun initContent()

    override fun getTheme() = themeResId()

    /**
     * Called when the bottom sheet fragment is cancelled, e.g. through back press or a touch outside it.
     * Then it asks the view model to dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (viewModel as VM).requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is built in code rather than from a layout.
        return ComposeView(requireContext()).apply {
            setContent {
                VehicleListScreen(viewModel)
            }
        }
    }

    /**
     * This runs on every resume, not only on the first opening.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as VM).onVehicleTypeSelectorOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()
    }

}
