/*
 * Composable lambda that draws the activity's themed panel model through observeModel, passing a
 * value read from e6_2.a_6.current and two positional flags.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.observeModel
import m0.e6_2

class ThemedPanelContent(private val activity: BookingActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        observeModel(activity.viewState.themedPanelModel, e6_2.a_6.current.a, false, true)
    }
}
