/*
 * Optional value with a flag saying whether it may be shown.
 */
package com.belronex.passengerapp.presentation.base

data class PropertyState<T>(
	val property: T? = null,
	val canShowProperty: Boolean = false
)
