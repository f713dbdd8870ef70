/*
 * Shows a large heading from a string resource, then a fixed gap, then an optional smaller caption
 * from a second resource.
 */
package app.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import theme.AppTextStyles
import theme.LocalPassengerColors
import theme.AppDimens
import androidx.compose.ui.res.stringResource

@Composable
fun Label(
    @StringRes mainLabel: Int,
    @StringRes secondaryLabel: Int? = null
) {
    Column {
        val mainText = stringResource(mainLabel)
        // Keeps the heading1 style but overrides its size to 34sp, and uses onSurface where the
        // caption uses onBackground.
        Text(
            text = mainText,
            color = LocalPassengerColors.current.onSurface,
            style = AppTextStyles.secondaryTypography.heading1.copy(
                fontSize = 34.sp
            ),
        )
        // The gap is added even when secondaryLabel is null, so the heading always has
        // labelSpacing below it.
        Spacer(modifier = Modifier.height(AppDimens.labelSpacing))
        // A null id leaves out both the caption and its resource lookup.
        if(secondaryLabel != null) {
            val secondaryText: String = stringResource(secondaryLabel)
            Text(
                text = secondaryText,
                color = LocalPassengerColors.current.onBackground,
                style = AppTextStyles.secondaryTypography.caption1,
            )
        }
    }
}
