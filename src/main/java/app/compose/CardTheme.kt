package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalPassengerColors

/** The colours of a card's content: its icons, border and primary/secondary text. */
class CardTheme(
    val iconColor: Color,
    val borderColor: Color,
    val primaryText: Color,
    val secondaryText: Color
)

/** The current theme's card colours. */
@Composable
fun currentCardTheme(): CardTheme = CardTheme(
    iconColor = MaterialTheme.colors.onSurface,
    borderColor = LocalPassengerColors.current.outline,
    primaryText = MaterialTheme.colors.onSurface,
    secondaryText = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
)
