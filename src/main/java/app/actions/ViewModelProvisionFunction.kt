/*
 * Supplies the TripDetailsViewModel kept in the given store, creating it through the factory only
 * if absent.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ViewModelFactory
import app.selritec.TripDetailsViewModel

private class ViewModelProvisionFunction(
    private val viewModelStore: ViewModelStore,
    private val factory: ViewModelFactory<TripDetailsViewModel>
) : Function0<TripDetailsViewModel> {
    override fun invoke(): TripDetailsViewModel {
        val modelClass = TripDetailsViewModel::class
        // get keys the store by class name, so repeat invokes on one store return the same
        // instance.
        return ViewModelProvider(
            viewModelStore,
            factory,
            defaultCreationExtras = CreationExtras.Empty,
        ).get(modelClass.java)
    }
}
