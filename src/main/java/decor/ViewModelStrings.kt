package decor

import androidx.lifecycle.AndroidViewModel

/** The app's string [resId], in the form the custom cancellation reason's button mapper calls it. */
fun AndroidViewModel.getAppString(resId: Int): String = getApplication<android.app.Application>().getString(resId)
