/*
 * Base fragment for card-detail screens. It hosts CardDetailsScreen in a ComposeView bound to the
 * subclass's view model, and calls the view model's onRetry each time the fragment resumes.
 */
package app.payment.carddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseScreenFragment

abstract class CardDetailsFragment<T : CardDetailsViewModel>(
    viewModelClass: Class<T>
) : BaseScreenFragment<T>(viewModelClass) {

    final override val isPaymentMethodListScreen get() = true

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CardDetailsScreen(viewModel = viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // This runs on every resume, such as when the user returns from another screen, and not
        // only when the fragment is first shown.
        viewModel.onRetry()
    }
}
