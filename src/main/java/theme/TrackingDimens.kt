package theme

import androidx.compose.ui.unit.dp

// The sizes the ride-tracking screens read from AppDimens.
val AppDimens.Companion.sizeDefault get() = 16.dp

val AppDimens.Companion.sizeSpacing get() = 16.dp

val AppDimens.Companion.spacing get() = 8.dp

val AppDimens.Companion.spacingLarge get() = 24.dp

val AppDimens.Companion.paddingHorizontal get() = 16.dp
