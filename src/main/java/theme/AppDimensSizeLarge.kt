package theme

import androidx.compose.ui.unit.Dp

/** The top padding of the prebooking's address searches (as the delivery address searches pad theirs). */
val AppDimens.Companion.sizeLarge: Dp get() = topPadding
