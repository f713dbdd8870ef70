package strings

import androidx.lifecycle.AndroidViewModel

/** The app's string [resId], as the default-tip screen asks its view model for its title. */
fun AndroidViewModel.getAppString(resId: Int): String = getApplication<android.app.Application>().getString(resId)
