package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import m0.h5_2
import m0.r0_2
import theme.AppDimens

@Composable
fun Spinner(modifier: Modifier = Modifier) {
    val colorScheme = r0_2.a_6.current

    val spinnerModifier = g_2.o(modifier, AppDimens.spinnerPadding)

    h5_2.b(
        radius = AppDimens.sizeSpinner,
        modifier = spinnerModifier,
        color = colorScheme.e(),
    )
}

@Composable
fun TintedBox(
    modifier: Modifier = Modifier,
    color: Color = r0_2.a_6.current.h(),
) {
    Box(
        modifier = g_2.g(modifier).padding(AppDimens.tintPadding),
        contentAlignment = Alignment.Center,
    ) {
        LoadingAnimation(color, 16)
    }
}
