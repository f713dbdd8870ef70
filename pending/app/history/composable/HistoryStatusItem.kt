package app.history.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.AppDimens

/**
 * A status item displayed in the history list.
 *
 * @property secondary returns the status label text.
 * @property cancelled returns the status color.
 * @property style returns the text style of the label.
 * @property modifier Modifier for the status item.
 */
abstract class HistoryStatusItem(
    val secondary: @Composable () -> String,
    val cancelled: @Composable () -> Color,
    val style: @Composable () -> TextStyle,
    val modifier: Modifier
) {
    /**
     * Uses the default text style and the default padding.
     */
    constructor(
        label: @Composable () -> String,
        color: @Composable () -> Color
    ) : this(
        secondary = label,
        cancelled = color,
        style = DefaultTextStyle,
        modifier = Modifier.padding(AppDimens.smallSpacing)
    )
}
