package com.belronex.passengerapp.presentation.screens.about.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import app.about.AboutScreen
import app.cell.model.ToolbarModel
import components.ToolbarText
import b0.k2_2
import b0.l2_2
import cellmodel.IconModel
import com.belronex.fleetcars.R
import text.getStringResource
import text.toDisplayString
import theme.AppDimens

@Composable
fun AboutScreenContent(activity: AboutActivity) {
    // two window insets paddings from the layout library
    val insetsModifier = Modifier
        .composed(NoInspectorInfo, k2_2())
        .composed(NoInspectorInfo, l2_2())

    Column(modifier = insetsModifier) {
        val strToolbarTitle = getStringResource(R.string.menu_screen_button_about).toDisplayString()
        val onBackClick = remember(activity) { OnBackClickAction(activity) }
        val navIconModel = IconModel(
            R.drawable.ic_arrow_left,
            onClick = onBackClick
        )
        ToolbarText(
            ToolbarModel(
                title = strToolbarTitle,
                toolbarNavigationIconModel = navIconModel
            )
        )

        Spacer(
            modifier = Modifier.height(AppDimens.sizeTopPadding)
        )

        AboutScreen(
            viewModel = activity.viewModel
        )


    }
}
