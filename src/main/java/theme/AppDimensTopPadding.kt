package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The space above a full-screen Compose sheet. */
val AppDimens.Companion.topPadding: Dp get() = sizeTopPadding.dp
