/*
 * Hosts the prebooking edit screen on EditPrebookingViewModelImpl, pads its content from the top,
 * and starts the vias feature check once the view exists. It also reaches the activity-scoped
 * BookingViewModel and clears that view model's search whenever the base reports a component
 * update.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import booking.BookingViewModel
import app.di2.ViewModelFactory
import app.prebooking.EditPrebookingFragmentBase
import app.prebooking.EditPrebookingViewModelImpl
import app.prebooking.SetViasEnabledHandler
import app.prebooking.ViasFeatureStatusCoroutine
import theme.AppDimens
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import com.belronex.passengerapp.presentation.base.getViewModel

class EditPrebookingConfirmationFragment :
    EditPrebookingFragmentBase<EditPrebookingViewModelImpl>(EditPrebookingViewModelImpl::class.java) {

    /**
     * Must be assigned before sharedViewModel is first read, because the lazy delegate calls this
     * factory and an unset lateinit throws.
     */
    lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>
    /**
     * Scoped to the activity, so other fragments of the same activity that ask for
     * BookingViewModel this way get this same instance.
     */
    val sharedViewModel by activityViewModels<BookingViewModel> { sharedViewModelFactory }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun createModifier(): Modifier {
        // AppDimens.sizeXxl is a plain number turned into density-independent pixels here.
        return Modifier.padding(top = AppDimens.sizeXxl.dp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        val setViasEnabledHandler = SetViasEnabledHandler(viewModel)
        // Launched in viewModelScope rather than the view's scope, so the check outlives a
        // destroyed view, and each call of onViewCreated launches one more.
        viewModel.viewModelScope.launch {
            ViasFeatureStatusCoroutine(setViasEnabledHandler, viewModel)
        }
    }

    override fun onComponentUpdated() {
        sharedViewModel.onSearchCleared()
    }

}
