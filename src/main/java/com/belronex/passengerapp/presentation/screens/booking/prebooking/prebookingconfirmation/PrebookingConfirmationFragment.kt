/*
 * Shows the prebooking confirmation as a bare Compose view with no layout inflation. Its callback
 * tells the shared view model that the booking was updated. The view model is told when the view
 * is ready and again on every resume. The fragment cannot be dismissed.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import prebooking.PrebookingBaseFragment
import prebooking.PrebookingConfirmationScreen
import prebooking.PrebookingConfirmationViewModel

internal class PrebookingConfirmationFragment : PrebookingBaseFragment<PrebookingConfirmationViewModel>(
    viewModelClass = PrebookingConfirmationViewModel::class.java
) {

    override val isDismissible get() = false

    @Suppress("MagicNumber")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super.onCreateView is not called; the ComposeView returned here is the fragment's entire
        // view.
        return ComposeView(requireContext()).apply {
            setContent {
                PrebookingConfirmationScreen(viewModel) {
                    sharedViewModel.onBookingUpdated()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs once per view creation, before the first onResume call, so onViewReady comes
        // before onResumed.
        viewModel.onViewReady()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
