/*
 * Yields an EditPrebookingViewModelImpl lazily: invoke builds a ViewModelProvider over owner and
 * factoryProvider with empty creation extras and fetches the class, so repeated calls reuse one
 * held instance instead of building another.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.k1_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ViewModelFactory
import app.prebooking.EditPrebookingViewModelImpl
import zz.Lambda

class FlightViewModelFactory(
    val owner: k1_2,
    val factoryProvider: ViewModelFactory<EditPrebookingViewModelImpl>
) : Lambda<EditPrebookingViewModelImpl>(0), () -> EditPrebookingViewModelImpl {

    override fun invoke(): EditPrebookingViewModelImpl {
        return ViewModelProvider(owner, factoryProvider, CreationExtras.Empty).get(EditPrebookingViewModelImpl::class.java)
    }
}
