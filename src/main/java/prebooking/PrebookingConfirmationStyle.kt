package prebooking

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppColorSet
import theme.AppDimens
import theme.PassengerTheme

// The sizes, colours and text style the confirmation screen names, over the theme's own.

val AppDimens.Companion.sheetCornerRadius: Dp get() = 16.dp

val AppDimens.Companion.summarySpacing: Dp get() = 16.dp

val AppDimens.Companion.clearIconRippleRadius: Dp get() = 24.dp

val AppColorSet.textPrimary: Color get() = onSurface

val AppColorSet.iconPrimary: Color get() = onSurface

val PassengerTheme.typography: ConfirmationTypography get() = ConfirmationTypography
