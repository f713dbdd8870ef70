/*
 * Base fragment that hosts the Compose favourite screen. onCreateView runs the superclass setup,
 * then returns a ComposeView whose content is showScreen bound to the fragment's viewModel. Each
 * resume asks the view model to retry, and snackbars attach to the activity's content view.
 */
package app.favourite.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseScreenFragment

abstract class ComposeFragment<T : ConfirmFavouriteViewModel> constructor(
    viewModelClass: Class<T>
) : BaseScreenFragment<T>(viewModelClass) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass return value is discarded, so only its side effects are kept.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                showScreen(viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // This runs on every resume, so onRetry is called again each time the fragment comes back
        // to the foreground.
        viewModel.onRetry()
    }

    final override val snackbarView: View? get() {
        return activity?.window?.decorView?.findViewById(android.R.id.content)
    }
}
