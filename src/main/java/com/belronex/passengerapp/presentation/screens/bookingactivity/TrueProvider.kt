/*
 * Stateless singleton that always returns true wherever a () -> Boolean is expected.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
