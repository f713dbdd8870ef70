/*
 * A function object that forwards each invocation to the About activity's viewModel.onBackPressed.
 */
package com.belronex.passengerapp.presentation.screens.about.presentation

class OnBackClickAction(private val activity: AboutActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onBackPressed()
    }
}
