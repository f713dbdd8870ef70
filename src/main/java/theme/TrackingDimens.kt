package theme

import androidx.compose.ui.unit.dp

// The sizes the ride-tracking screens read from AppDimens.
val AppDimens.Companion.sizeDefault get() = 16.dp

val AppDimens.Companion.sizeSpacing get() = 16.dp

val AppDimens.Companion.spacing get() = 8.dp

val AppDimens.Companion.spacingLarge get() = 24.dp

val AppDimens.Companion.paddingHorizontal get() = 16.dp

// The call options sheet's spacings (hilt/elnovia/CallScreenKt.kt)
val sizeSpacing = 16.dp

val sizeSpacingLarge = 24.dp
