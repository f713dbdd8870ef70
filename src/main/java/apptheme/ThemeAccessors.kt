package apptheme

import androidx.compose.runtime.Composable
import theme.AppColorSet
import theme.AppTextStyles
import theme.LocalPassengerColors

// The passenger theme's colours and type scales as the tooltip sheet (app/booking/tooltip/TooltipScreen.kt) reads them
@Composable
fun appColors(): AppColorSet = LocalPassengerColors.current

@Composable
fun appTypography(): AppTextStyles = AppTextStyles
