/*
 * Lays out the About screen from top to bottom: a toolbar whose back arrow calls the activity's
 * view model, then a fixed top gap, then AboutScreen, which is driven by that same view model.
 */
package com.belronex.passengerapp.presentation.screens.about.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.about.AboutScreen
import app.cell.model.ToolbarModel
import components.ToolbarText
import cellmodel.IconModel
import com.belronex.fleetcars.R
import theme.AppDimens

@Composable
fun AboutScreenContent(activity: AboutActivity) {
    // two window insets paddings from the layout library
    val insetsModifier = Modifier
        .statusBarsPadding()
        .navigationBarsPadding()

    // The insets sit on the Column, so every child is kept clear of the system bars.
    Column(modifier = insetsModifier) {
        val strToolbarTitle = stringResource(R.string.menu_screen_button_about)
        // remember keyed on activity reuses one OnBackClickAction across recompositions and builds
        // a new one only if a different activity is passed.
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

        // sizeTopPadding is a plain number that is turned into dp here.
        Spacer(
            modifier = Modifier.height(AppDimens.sizeTopPadding.dp)
        )

        AboutScreen(
            aboutViewModel = activity.viewModel
        )


    }
}
