package cancellation.ui

import androidx.compose.material.Colors
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppDimens

/** The custom reason sheet's ([CancellationReasonScreens]) text colour, in the name it calls it by. */
internal fun Colors.g() = onSurface

/** The custom reason sheet's spacings, in the names it calls them by. */
internal val AppDimens.Companion.small: Dp get() = 8.dp
internal val AppDimens.Companion.medium: Dp get() = 16.dp
internal val AppDimens.Companion.large: Dp get() = 24.dp
