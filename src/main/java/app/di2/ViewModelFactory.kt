/*
 * Hands the ViewModelProvider the instance from the given Provider for any requested class,
 * ignoring modelClass.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import inject.Provider

class ViewModelFactory<T : ViewModel>(val viewModel: Provider<T>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}
