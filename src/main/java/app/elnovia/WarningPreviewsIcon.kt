package app.elnovia

import androidx.compose.runtime.Composable

/** The authorization screen's icon: the header's default (a warning). */
internal val WarningPreviews.warningPreview: @Composable () -> Unit
    get() = defaultHeaderContent
