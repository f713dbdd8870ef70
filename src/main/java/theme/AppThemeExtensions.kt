package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's theme around [content] (the passenger theme the other screens use). */
@Composable
operator fun AppTheme.invoke(content: @Composable () -> Unit) = PassengerTheme(content = content)

/** Secondary (muted) text. */
val AppTheme.colors.neutralSecondary: Color @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)

/** Default text. */
val AppTheme.colors.neutralDefault: Color @Composable get() = MaterialTheme.colors.onSurface

/** The surface of cards and dividers. */
val AppTheme.colors.surface: Color @Composable get() = MaterialTheme.colors.surface

/** Section labels. */
val AppTheme.typography.label: TextStyle @Composable get() = MaterialTheme.typography.overline

/** The theme's shapes. */
val AppTheme.shapes: Shapes @Composable get() = MaterialTheme.shapes
