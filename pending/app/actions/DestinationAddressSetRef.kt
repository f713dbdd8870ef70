/*
 * Zero-argument callback that, on each call, starts a coroutine in the edit-prebooking view
 * model's scope running the OnDestinationAddressSet block, then returns without waiting for it.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.prebooking.EditPrebookingViewModelImpl
import app.prebooking.OnDestinationAddressSet
import s20.p0_2
import zz.i_2

class DestinationAddressSetRef(
    receiver: Any?,
) : i_2(0, receiver, EditPrebookingViewModelImpl::class.java, "onDestinationAddressSet", "onDestinationAddressSet()V"),
    Function0<Unit> {
    override fun invoke() {
        val viewModel = w as EditPrebookingViewModelImpl
        viewModel.viewModelScope.launch(p0_2.c, block = OnDestinationAddressSet(viewModel, null))
    }
}
