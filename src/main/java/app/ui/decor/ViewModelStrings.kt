package app.ui.decor

import androidx.lifecycle.AndroidViewModel
import com.belronex.passengerapp.presentation.base.BaseViewModel

/** [getAppString] in the form the tip screens' view models call it. */
fun BaseViewModel.getAppString(resId: Int): String = getApplication<android.app.Application>().getString(resId)

/** The string [resId] with [formatArgs] put in, as the tip screens' view models call it. */
fun BaseViewModel.getFormattedString(resId: Int, formatArgs: Array<Any?>): String =
    getApplication<android.app.Application>().getString(resId, *formatArgs)

/** [getAppString] in the form the set-tip view model calls it. */
fun getAppString(viewModel: AndroidViewModel, resId: Int): String = viewModel.getAppString(resId)
