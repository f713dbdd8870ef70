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
import app.support.SystemProviders

@Composable
fun Label(
    @StringRes mainLabel: Int,
    @StringRes secondaryLabel: Int? = null
) {
    Column {
        val mainText = SystemProviders.getStringResource(mainLabel)
        Text(
            text = mainText,
            color = LocalPassengerColors.current.onSurface,
            style = AppTextStyles.secondaryTypography.heading1.copy(
                fontSize = 34.sp
            ),
        )
        Spacer(modifier = Modifier.height(AppDimens.labelSpacing))
        if(secondaryLabel != null) {
            val secondaryText: String = SystemProviders.getStringResource(secondaryLabel)
            Text(
                text = secondaryText,
                color = LocalPassengerColors.current.textSecondary,
                style = AppTextStyles.secondaryTypography.caption1,
            )
        }
    }
}
