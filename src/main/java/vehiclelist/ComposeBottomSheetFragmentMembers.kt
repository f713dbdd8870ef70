package vehiclelist

import com.belronex.passengerapp.presentation.base.BaseViewModelFragment

/** The dialog theme for the current mode (BaseViewModelFragment's displayResId). */
fun BaseViewModelFragment<*>.themeResId() = displayResId
