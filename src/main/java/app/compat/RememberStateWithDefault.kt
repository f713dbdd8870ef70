package app.compat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/** The [liveData]'s value as Compose state, [default] until it has one. */
@Composable
fun <T> rememberStateWithDefault(liveData: LiveData<T>, default: T): State<T> = liveData.observeAsState(default)
