/*
 * Gives booking screens a BookingViewModel scoped to the hosting activity, alongside the
 * fragment's own view model T. The instance is created lazily when bookingViewModel is first read.
 */
package app.booking7

import androidx.lifecycle.ViewModelLazy
import app.di2.ViewModelFactory
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * To allow using the shared BookingViewModel declared in the BookingActivity
 */
abstract class BaseBookingFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {

    /**
     * Must be assigned before bookingViewModel is first read, or the factory lambda throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>

    /**
     * Looked up in the activity's ViewModelStore with the activity's creation extras rather than
     * the fragment's own.
     */
    private val viewModelLazy2 = ViewModelLazy(
        BookingViewModel::class,
        { requireActivity().viewModelStore },
        { sharedViewModelFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override val isPaymentMethodListScreen get() = true

    val bookingViewModel: BookingViewModel
        get() = viewModelLazy2.value
}
