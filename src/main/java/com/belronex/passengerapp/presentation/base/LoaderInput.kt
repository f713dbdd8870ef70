/*
 * Loader dialog message as a resource id; text always stays null.
 */
package com.belronex.passengerapp.presentation.base

abstract class LoaderInput(val messageResId: Int? = null) {
    val text: String? = null
}
