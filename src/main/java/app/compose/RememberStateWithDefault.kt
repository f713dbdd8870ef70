package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData

/** [app.compat.rememberStateWithDefault] under the package the ride's tip sheet imports it from. */
@Composable
fun <T> rememberStateWithDefault(liveData: LiveData<T>, default: T): State<T> =
    app.compat.rememberStateWithDefault(liveData, default)
