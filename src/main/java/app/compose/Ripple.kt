package app.compose

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** A ripple (the Material one; Compose's own rememberRipple is withdrawn), as the ride's tip sheet draws it. */
@Composable
fun rememberRipple(bounded: Boolean = true, radius: Dp = Dp.Unspecified): Indication = ripple(bounded = bounded, radius = radius)
