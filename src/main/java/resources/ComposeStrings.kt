package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [resId], as the custom cancellation reason's screen reads it. */
@Composable
fun getString(resId: Int): String = stringResource(resId)
