/*
 * Hosts whatever view a subclass passes to setContentView inside a Compose menu screen driven by
 * menuViewModel. menuViewModel is lateinit and is read by setContentView, onResume and back
 * presses, so it must be assigned before any of them run. setContentView wires dialog events,
 * mounts the menu around the view, then starts the menu load.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity

import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import app.menu.MenuViewModel
import app.menu.PassengerAppMenuScreen
import app.menu.load
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.base.DialogHandler
import kotlinx.coroutines.launch
import theme.PassengerTheme

@Keep
abstract class MenuBaseActivity<T : BaseViewModel> constructor(viewModelClass: Class<T>) :
    BaseViewModelActivity<T>(viewModelClass) {

    /**
     * Not assigned here; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var menuViewModel: MenuViewModel

    override fun onBackPressed() {
        // An open menu takes the first back press; only a closed menu lets the activity handle it.
        if (menuViewModel.menuState.value.isMenuOpen) {
            menuViewModel.closeMenu()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.refresh()
    }

    override fun setContentView(view: View?) {
        menuViewModel.dialogEvent.observe(this, DialogHandler(this))

        // The activity's own view is hosted inside the menu screen
        val composeView = ComposeView(this).apply {
            setContent {
                PassengerTheme {
                    PassengerAppMenuScreen(menuViewModel) {
                        // The factory asserts the passed view with !!, so a subclass has to pass a
                        // non-null view.
                        AndroidView(
                            factory = { view!! },
                            modifier = Modifier.fillMaxHeight().fillMaxWidth()
                        )
                    }
                }
            }
        }
        super.setContentView(composeView)
        // Loading starts only after the menu is mounted, in the menu view model's own scope, so it
        // stops when that view model is cleared.
        menuViewModel.viewModelScope.launch {
            menuViewModel.load()
        }
    }
}
