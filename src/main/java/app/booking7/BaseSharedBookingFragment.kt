/*
 * Sets up the same activity-scoped lazy BookingViewModel holder as BaseBookingFragment, on top of
 * BaseViewModelFragment.
 */
package app.booking7

import androidx.lifecycle.ViewModelLazy
import app.di2.ViewModelFactory
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelFragment

abstract class BaseSharedBookingFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseViewModelFragment<T>(viewModelClass) {

    /**
     * Must be assigned before the holder below is read, because its factory lambda reads this
     * property.
     */
    lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>

    /**
     * Resolved against the activity's ViewModelStore, not the fragment's.
     */
    private val viewModelLazy2 = ViewModelLazy(
        BookingViewModel::class,
        { requireActivity().viewModelStore },
        { sharedViewModelFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
}
