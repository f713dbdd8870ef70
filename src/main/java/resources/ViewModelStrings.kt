package resources

import androidx.lifecycle.AndroidViewModel
import androidx.annotation.StringRes
import app.ui.decor.getAppString as appString

/** A view model's string resource, as the favourite view models read it. */
fun AndroidViewModel.getAppString(@StringRes resId: Int): String = appString(resId)

/** A view model's string resource with its format arguments filled in. */
fun AndroidViewModel.getFormattedString(@StringRes resId: Int, vararg args: Any): String =
    getApplication<android.app.Application>().getString(resId, *args)
