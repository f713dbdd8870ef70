package app.elnovia

import com.belronex.passengerapp.presentation.base.BaseViewModel

/** The fragment's view model, as the payment authorization confirmation reads it from its Hilt base. */
fun <T : BaseViewModel> HiltFragment<T>.getViewModel(): T = viewModel
