package theme

import androidx.compose.ui.unit.Dp

/** The space above the pair-pay destination search: the full-screen sheets' top padding. */
val AppDimens.Companion.sizeTopInset: Dp get() = topPadding
