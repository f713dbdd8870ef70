package prebooking

import app.booking7.BookingViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel

/** The prebooking confirmation's base (its Hilt base [HiltFragment]) with the members the fragment calls under these names. */
abstract class PrebookingBaseFragment<T : BaseViewModel>(viewModelClass: Class<T>) : HiltFragment<T>(viewModelClass) {

    val sharedViewModel: BookingViewModel get() = bookingViewModel
}
