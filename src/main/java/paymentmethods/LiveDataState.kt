package paymentmethods

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData

/** [app.compat.rememberStateWithDefault] in the receiver form the custom cancellation reason's screen calls it. */
@Composable
fun <T> LiveData<T>.rememberStateWithDefault(default: T): State<T> = app.compat.rememberStateWithDefault(this, default)
