/*
 * Supplies the EditPrebookingViewModelImpl held in the owner's ViewModelStore:
 * ViewModelProvider.get returns the stored instance when one exists and only otherwise asks the
 * factory to create it, so repeated invokes on one owner yield the same object.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import app.di2.ViewModelFactory
import app.prebooking.EditPrebookingViewModelImpl

/** Lambda () -> EditPrebookingViewModelImpl */
class BookingViewModelProvider(private val owner: ViewModelStoreOwner, private val factory: ViewModelFactory<EditPrebookingViewModelImpl>) : Function0<EditPrebookingViewModelImpl> {
    override operator fun invoke(): EditPrebookingViewModelImpl
        = ViewModelProvider(owner, factory).get<EditPrebookingViewModelImpl>()
}
