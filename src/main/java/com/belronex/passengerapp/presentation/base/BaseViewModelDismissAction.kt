/*
 * A callable that calls requestDismiss on the held view model each time it runs.
 */
package com.belronex.passengerapp.presentation.base

class BaseViewModelDismissAction(private val viewModel: BaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
