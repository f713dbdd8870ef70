package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import cellmodel.IconModel

// Content drawing the model's icon, tinted from the theme colors
fun ModelContent(
    model: IconModel
): @Composable () -> Unit = {
    Icon(
        painter = painterResource(model.resourceId),
        contentDescription = null,
        tint = MaterialTheme.colors.g(),
    )
}
