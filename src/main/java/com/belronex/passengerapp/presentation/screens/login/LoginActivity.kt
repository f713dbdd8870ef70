/*
 * Login screen hosted in a ComposeView under PassengerTheme. The session is checked on a fresh
 * start and on every new intent, and onRetry runs on each resume. Results returned with request
 * code 444 are handed to the view model off the main thread.
 */
package com.belronex.passengerapp.presentation.screens.login

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.fleetcars.R
import app.ui.decor.isDarkMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.HiltLoginActivity
import app.login.LoginScreen
import app.login.LoginViewModel
import theme.PassengerTheme

class LoginActivity : HiltLoginActivity<LoginViewModel>() {

    override fun computeTheme() {
        // The login theme is chosen from the current dark-mode setting.
        setTheme(if (isDarkMode(this)) R.style.BaseAppTheme_Login_Dark else R.style.BaseAppTheme_Login_Light)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 444) {
            val viewModel = this.viewModel
            // handleLoginResult runs on the IO dispatcher in viewModelScope and receives data even
            // when it is null.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.handleLoginResult(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                PassengerTheme {
                    LoginScreen(viewModel)
                }
            }
        })
        // A non-null savedInstanceState means the activity was recreated, so the session check is
        // skipped.
        if (savedInstanceState == null) {
            viewModel.checkSession()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later getIntent calls see this one rather than
        // the launch intent.
        setIntent(intent)
        viewModel.checkSession()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
