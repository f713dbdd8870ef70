/*
 * Composable lambda that draws the booking activity's error banner model through observeModel,
 * with padding turned on.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import app.ui.observeModel

class ErrorBannerContent(private val activity: BookingActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        observeModel(activity.viewState.errorBannerModel, padding = true)
    }
}
