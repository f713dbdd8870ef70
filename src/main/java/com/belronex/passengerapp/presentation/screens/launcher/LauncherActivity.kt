/*
 * Entry activity that shows the system splash screen and asks its view model to load a screen on
 * every resume.
 */
package com.belronex.passengerapp.presentation.screens.launcher

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import booking.BaseBookingActivity
import app.launcherscreen.LauncherViewModel as BookingViewModel

class LauncherActivity : BaseBookingActivity<BookingViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate. The condition always returns
        // true, so the splash stays up while this activity is displayed.
        installSplashScreen().setKeepOnScreenCondition { true }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadScreen()
    }
}
