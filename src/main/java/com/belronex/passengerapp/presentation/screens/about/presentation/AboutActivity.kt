/*
 * Hosts the About screen in Compose: after the base onCreate, it renders AboutScreenContent inside
 * PassengerTheme and passes itself, so the composable reaches viewModel.
 */
package com.belronex.passengerapp.presentation.screens.about.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import app.about.AboutViewModel
import app.about.BaseComposeActivity
import theme.PassengerTheme

class AboutActivity : BaseComposeActivity< AboutViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PassengerTheme {
                AboutScreenContent(this)
            }
        }
    }
}
