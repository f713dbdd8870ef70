package app.favourite.confirm

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppDimens

// The favourite confirm screen's sizes, under the names its content reads from AppDimens.

internal val AppDimens.Companion.sizeScreenPadding: Dp get() = screenPadding

internal val AppDimens.Companion.sizeIcon: Dp get() = 48.dp

internal val AppDimens.Companion.sizeSpacerMd: Dp get() = 16.dp

internal val AppDimens.Companion.sizeSpacerLg: Dp get() = sectionSpacing
