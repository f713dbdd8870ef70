/*
 * Click callback that asks the activity's menu view model to open the menu.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

class MenuActionHandler(private val activity: BookingActivity) : () -> Unit {
    override fun invoke() {
        activity.menuViewModel.openMenu()
    }
}
