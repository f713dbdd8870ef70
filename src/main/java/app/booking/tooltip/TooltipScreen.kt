/*
 * Draws a tooltip sheet from four LiveData streams on TooltipViewModel. TooltipScreen turns each
 * stream into Compose state, giving three of them fallback values so the first frame has something
 * to show. It then hands plain values to TooltipContent inside PassengerTheme. TooltipContent
 * stacks the title, a divider, an optional icon beside the rich text, a spacer and a full-width
 * primary button.
 */
package app.booking.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import apptheme.appColors
import apptheme.appTypography
import cellmodel.IconModel
import theme.AppDimens
import theme.PassengerTheme
import app.ui.ButtonComposables

/**
 * Main composable function for the tooltip screen.
 *
 * This function serves as the entry point for rendering the tooltip UI. It observes
 * the ViewModel's title, icon, text and button data and renders them with [TooltipContent].
 *
 * @param viewModel The [TooltipViewModel] that provides the data for this composable
 */
@Composable
fun TooltipScreen(viewModel: TooltipViewModel) {
    val title = viewModel.titleData.observeAsState("")
    // There is no initial value here, so the icon is null until iconData emits, and TooltipContent
    // leaves it out.
    val iconData = viewModel.iconData.observeAsState()
    val tooltipTextData = viewModel.tooltipTextData.observeAsState(AnnotatedString(""))
    // Until buttonData emits, the button shows an empty title and clicking it does nothing.
    val tooltipButtonData = viewModel.buttonData.observeAsState(PrimaryButtonModel(title = "", onClick = {}))

    PassengerTheme {
        TooltipContent(title.value, iconData.value, tooltipTextData.value, tooltipButtonData.value)
    }
}

@Composable
fun TooltipContent(title: String, iconData: IconModel?, tooltipTextData: AnnotatedString, tooltipButtonData: PrimaryButtonModel) {
    // spacedBy puts itemSpacing between every child of this column, and that includes the Spacer
    // further down.
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)
    ) {
        // The title's top padding is added on top of the column's contentPadding.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.titleTopPadding),
            style = appTypography().secondaryTypography.title,
            color = appColors().primaryText
        )

        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = appColors().divider
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)
        ) {
            // With no icon model the row holds only the text, which then starts at the row's
            // leading edge.
            iconData?.let {
                // Color.Unspecified leaves the drawable's own colours untinted, and the icon is
                // given a size only when the model carries one.
                Icon(
                    painter = painterResource(it.resourceId),
                    contentDescription = "",
                    // Sized only when the model gives a size
                    modifier = it.size?.let { size -> Modifier.size(size) } ?: Modifier,
                    tint = Color.Unspecified
                )
            }

            Text(
                text = tooltipTextData,
                style = appTypography().tertiaryTypography.body,
                color = appColors().primaryText
            )
        }

        // This spacer is a column child, so the gap above the button is itemSpacing + spacer +
        // itemSpacing; with itemSpacing at 8dp that gap is 24dp.
        Spacer(modifier = Modifier.height(AppDimens.itemSpacing))

        // The model's title and click handler come from buttonData, or from the empty no-op
        // default before the first emission.
        ButtonComposables.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = tooltipButtonData,
        )
    }
}
