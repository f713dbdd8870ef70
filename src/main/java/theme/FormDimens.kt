/*
 * Only fieldSpacing follows Dimens (Dimens.fieldSpacing); the other sizes are fixed dp values
 * here. The colour and caption getters are composable and read the current MaterialTheme, so they
 * work only inside composition and change with the theme.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// The form screens' spacing, colours and text styles.

val fieldSpacing = Dimens.fieldSpacing
val screenPadding = 16.dp
val sectionSpacing = 24.dp
val sectionBottomSpacing = 16.dp

val AppTheme.colors.textPrimary: Color @Composable get() = MaterialTheme.colors.onSurface
val AppTheme.colors.textSecondary: Color @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
/**
 * Divider and secondary text are onSurface at 12% and 60% alpha, the same alphas ColorPalette uses
 * for border and secondary text.
 */
val AppTheme.colors.divider: Color @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
val AppTheme.typography.caption: TextStyle @Composable get() = MaterialTheme.typography.caption
