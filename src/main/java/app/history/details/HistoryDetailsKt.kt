/*
 * Renders a ride's history details screen with Jetpack Compose. historyDetailsScreen collects the
 * view model's LiveData as state and passes the values down as plain arguments, so everything
 * below recomposes when any of them changes. historyDetailsContent gives three flags to Toolbar
 * and supplies historyDetailsBody as its content. The body stacks the booking card, optional
 * driver fields and one card that holds the price sections. Each section checks its own input and
 * emits nothing for an empty list or a null model, so the view model hides a section by posting
 * null or an empty list.
 */
package app.history.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cell.model.AddressInfoCellModel
import app.cell.model.ToolbarModel
import app.model.history.HistoryDetailsDriverModel
import app.model.history.HistoryDetailsItem
import app.model.history.HistoryDetailsItemType
import app.model.history.HistoryDetailsPaymentModel
import app.model.history.HistoryDetailsPromoChargeModel
import app.ui.BookingItemCard
import app.ui.Toolbar
import app.ui.renderSlotLayout
import cellmodel.ActionableTextModel
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppShapes
import theme.AppTextStyles
import theme.LocalPassengerColors
import theme.PassengerTheme
import app.history2.HistoryDetailsViewModel

@Composable
fun historyDetailsScreen(viewModel: HistoryDetailsViewModel) {
    // The view model's states as the fragment and the fetch post them: updateState(2) while fetching,
    // 0 once the details are in, 1 when the fetch failed (as the history list reads them too).
    val isLoading = viewModel.errorState.observeAsState(false)
    val isEmpty = viewModel.loadingState.observeAsState(false)
    val isError = viewModel.idleState.observeAsState(false)
    val toolbar = viewModel.toolbarState.observeAsState(ToolbarModel())
    val detailsData = viewModel.detailsState.observeAsState(AddressInfoCellModel())
    // The nullable states have no initial value, so driver info, the tip line, fees help and the
    // payment summary start as null and their sections stay hidden until posted.
    val driverInfo = viewModel.paymentState.observeAsState()
    val items = viewModel.priceLines.observeAsState(emptyList())
    val selectedItem = viewModel.tipLine.observeAsState()
    val secondaryItems = viewModel.discountLines.observeAsState(emptyList())
    val cancelAction = viewModel.feesHelp.observeAsState()
    val summary = viewModel.paymentSummary.observeAsState()
    PassengerTheme(false) {
        historyDetailsContent(
            isLoading.value,
            isEmpty.value,
            isError.value,
            toolbar.value,
            detailsData.value,
            driverInfo.value,
            items.value,
            selectedItem.value,
            secondaryItems.value,
            cancelAction.value,
            summary.value,
        )
    }
}

@Composable
fun historyDetailsContent(
    isLoading: Boolean, isEmpty: Boolean, isError: Boolean, toolbarState: ToolbarModel, details: AddressInfoCellModel,
    driverInfo: HistoryDetailsDriverModel?, items: List<HistoryDetailsItem>, selectedItem: HistoryDetailsItem?,
    secondaryItems: List<HistoryDetailsItem>, cancelAction: ActionableTextModel?, summary: HistoryDetailsPaymentModel?,
) {
    // Toolbar gets isLoading as the spinner flag, isError as the content flag and isEmpty as the
    // error flag. The lambda is its content, and Toolbar decides when that content is drawn.
    Toolbar(
        showSpinner = isLoading,
        showContent = isError,
        showError = isEmpty,
        toolbar = toolbarState,
    ) {
        historyDetailsBody(details, driverInfo, items, selectedItem, secondaryItems, cancelAction, summary)
    }
}

@Composable
fun historyList(items: List<HistoryDetailsItem>) {
    // An empty list emits nothing, not even the leading spacer, so a missing section leaves no
    // gap.
    if (!items.isEmpty()) {
        val modifierCompanion = Modifier
        // A Spacer that has only 2dp of vertical padding ends up 4dp tall, which separates this
        // card from the section above it.
        Spacer(modifierCompanion.padding(vertical = 2.0f.dp))
        val modifier = modifierCompanion.fillMaxWidth()
        val background = LocalPassengerColors.current.surface
        val shape = AppShapes.shapes.medium
        // The background is applied before the padding, so the surface colour and rounded shape
        // fill the whole card while the content padding insets the rows.
        val cardModifier = modifier.background(background, shape).padding(AppDimens.contentPadding)
        Column(cardModifier, Arrangement.Top, Alignment.Start) {
            for (line in items) {
                historyItemRow(line)
            }
        }
    }
}

@Composable
fun historySection(items: List<HistoryDetailsItem>, cancelAction: ActionableTextModel?) {
    // Unlike historyList this has no leading spacer, as it is the first section in the price card.
    // The fees link is drawn only when the list is non-empty.
    if (!items.isEmpty()) {
        val modifierCompanion = Modifier
        val modifier = modifierCompanion.fillMaxWidth()
        val background = LocalPassengerColors.current.surface
        val shape = AppShapes.shapes.medium
        val cardModifier = modifier.background(background, shape).padding(AppDimens.contentPadding)
        Column(cardModifier, Arrangement.Top, Alignment.Start) {
            for (line in items) {
                historyItemRow(line)
            }
            if (cancelAction != null) {
                // The click handler is remembered until the action changes.
                val onClick = remember(cancelAction) { { cancelAction.onClick() } }
                // The link gets only the click modifier, so it is as wide as its text and only
                // that text is tappable; long labels are cut to one line with an ellipsis.
                val clickModifier = modifierCompanion.clickable(onClick = onClick)
                val label = cancelAction.text
                // merge keeps the body text attributes and adds the underline on top.
                val linkStyle = AppTextStyles.primaryTypography.bodyText.merge(TextStyle(textDecoration = TextDecoration.Underline))
                val linkColors = LocalPassengerColors.current
                Text(
                    label, clickModifier, linkColors.info, overflow = TextOverflow.Ellipsis, maxLines = 1, style = linkStyle
                )
            }
        }
    }
}

@Composable
fun historyItemRow(line: HistoryDetailsItem) {
    val modifierCompanion = Modifier
    // The 2dp bottom padding on each row spaces consecutive lines inside a card.
    val modifier = modifierCompanion.fillMaxWidth().padding(bottom = 2.0f.dp)
    val verticalAlignment = Alignment.CenterVertically
    val arrangement = Arrangement.SpaceBetween
    Row(modifier, arrangement, verticalAlignment) {
        // The when expression picks the primary colour for REGULAR lines and the secondary colour
        // for SUBCHARGE lines, and that colour is used for all three texts in the row.
        val textColor = when (line.type) {
            HistoryDetailsItemType.REGULAR -> LocalPassengerColors.current.primary
            HistoryDetailsItemType.SUBCHARGE -> LocalPassengerColors.current.secondary
        }
        // Only promo charge lines carry a code. Other lines pass an empty string, so the middle
        // Text and both spacers are still laid out. For example, a regular line shows title, two
        // spacing gaps around an empty caption, then the amount.
        val detail = if (line is HistoryDetailsPromoChargeModel) line.code else ""
        // Unweighted children are measured first, so weight(1, fill = false) lets the title use at
        // most the space left by the code and amount without stretching when short. A long title
        // wraps to two lines and then ends in an ellipsis, while the amount keeps its full width.
        val weight = Modifier.weight(1.0f, false)
        val title = line.title
        val bodyStyles = AppTextStyles.primaryTypography
        Text(title, weight, textColor, overflow = TextOverflow.Ellipsis, maxLines = 2, style = bodyStyles.bodyText)
        val spacing = AppDimens.textSpacing
        Spacer(modifierCompanion.width(spacing))
        Text(detail, modifierCompanion, textColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = bodyStyles.caption1)
        Spacer(modifierCompanion.width(spacing))
        val amount = line.amount
        Text(amount, modifierCompanion, textColor, style = bodyStyles.bodyText)
    }
}

@Composable
fun bookingDetailsCard(details: HistoryDetailsPaymentModel?) {
    // A null summary emits nothing.
    if (details != null) {
        val modifier = Modifier.fillMaxWidth()
        val verticalPadding = AppDimens.sizeGapSmall
        // The padding is 0 at the start, sizeGapSmall above and below, and sizeGapMedium at the
        // end, so the row lines up with the card's left edge but keeps a gap on the right.
        val paddedModifier = modifier.padding(0.dp, verticalPadding, AppDimens.sizeGapMedium, verticalPadding)
        Column(paddedModifier, Arrangement.Top, Alignment.Start) {
            // Each slot is a composable that receives the Modifier it is called with, so
            // renderSlotLayout controls placement and the slot controls content. The icon is
            // capped at iconSize tall. Color.Unspecified applies no tint, so the drawable keeps
            // its own colours. A null content description leaves the icon without an accessibility
            // label.
            val iconSlot: @Composable (Modifier) -> Unit = { rowModifier ->
                val icon = painterResource(details.paymentMethodIconResId)
                val tint = Color.Unspecified
                Icon(icon, null, rowModifier.heightIn(max = AppDimens.iconSize), tint)
            }
            // A null payment method display becomes an empty string, which still takes the
            // horizontal padding.
            val subtitleSlot: @Composable (Modifier) -> Unit = { rowModifier ->
                val subtitleModifier = rowModifier.padding(horizontal = AppDimens.contentPadding)
                val subtitle = details.paymentMethodDisplay ?: ""
                val style = AppTextStyles.primaryTypography.bodyText
                val colors = LocalPassengerColors.current
                Text(subtitle, subtitleModifier, colors.primary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = style)
            }
            val titleSlot: @Composable (Modifier) -> Unit = { rowModifier ->
                val title = details.totalPrice
                val style = AppTextStyles.secondaryTypography.heading4
                val colors = LocalPassengerColors.current
                Text(title, rowModifier, colors.primary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = style)
            }
            renderSlotLayout(startComposable = iconSlot, centerComposable = subtitleSlot, endComposable = titleSlot)
            // The footnote appears only when a bank statement descriptor is present.
            val reference = details.bankStatementDescriptor
            if (reference != null) {
                val footnote = stringResource(R.string.history_booking_details_footnote, reference)
                val annotated = buildAnnotatedString {
                    append(footnote)
                    // The reference inside the footnote is shown in bold.
                    val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
                    // indexOf finds the first occurrence of the reference in the formatted
                    // footnote, and start and startAgain hold that same index. If the reference
                    // begins at index 10 and has 6 characters, the bold span covers 10 up to 16,
                    // end exclusive.
                    val start = footnote.indexOf(reference)
                    val startAgain = footnote.indexOf(reference)
                    addStyle(boldStyle, start, reference.length + startAgain)
                }
                val colors = LocalPassengerColors.current
                val footnoteColor = colors.secondary
                Text(annotated, color = footnoteColor, style = AppTextStyles.primaryTypography.caption2)
            }
        }
    }
}

@Composable
fun historyDetailsBody(
    details: AddressInfoCellModel, driverInfo: HistoryDetailsDriverModel?, items: List<HistoryDetailsItem>,
    selectedItem: HistoryDetailsItem?, secondaryItems: List<HistoryDetailsItem>, cancelAction: ActionableTextModel?,
    summary: HistoryDetailsPaymentModel?,
) {
    val modifierCompanion = Modifier
    // The padding comes before verticalScroll, so the horizontal inset sits outside the scrolling
    // area. rememberScrollState keeps the scroll position across recompositions.
    val modifier = modifierCompanion.padding(horizontal = AppDimens.sectionSpacing).verticalScroll(rememberScrollState())
    val arrangement = Arrangement.Top
    val horizontalAlignment = Alignment.Start
    Column(modifier, arrangement, horizontalAlignment) {
        val spacing = AppDimens.contentPadding
        // The booking card is always drawn, starting from the default AddressInfoCellModel that
        // the screen supplies before any data arrives.
        BookingItemCard(modifierCompanion.padding(bottom = spacing), details)
        // The divider is drawn whenever driverInfo is non-null, even when driverName is null and
        // the driver fields below are skipped.
        loadingIndicator(driverInfo != null)
        // A null driverInfo or a null name skips both the spacer and the fields. After this check,
        // driverInfo.driverName can be passed as non-null.
        if (driverInfo?.driverName != null) {
            Spacer(modifierCompanion.height(spacing))
            labeledFields(stringResource(R.string.driver_information_title), driverInfo.driverName, driverInfo.vehicleDescription)
        }
        Spacer(modifierCompanion.height(spacing))
        val colors = LocalPassengerColors.current
        val cardColor = colors.background
        val shape = AppShapes.shapes.medium
        // This inner card uses the background colour, while each section inside paints the surface
        // colour, so every section shows as a card within this card.
        val cardModifier = modifierCompanion.background(cardColor, shape).padding(spacing)
        // The sections always appear in this order: price lines with the fees link, the tip line,
        // discount lines, then the payment summary.
        Column(cardModifier, arrangement, horizontalAlignment) {
            historySection(items, cancelAction)
            historyItemCard(selectedItem)
            historyList(secondaryItems)
            bookingDetailsCard(summary)
        }
        // The trailing spacer leaves room below the last card at the end of the scroll.
        Spacer(modifierCompanion.height(spacing))
    }
}

@Composable
fun historyItemCard(item: HistoryDetailsItem?) {
    // A null item emits nothing, including the leading spacer.
    if (item != null) {
        val modifierCompanion = Modifier
        Spacer(modifierCompanion.padding(vertical = 2.0f.dp))
        val modifier = modifierCompanion.fillMaxWidth()
        val background = LocalPassengerColors.current.surface
        val shape = AppShapes.shapes.medium
        val cardModifier = modifier.background(background, shape).padding(AppDimens.contentPadding)
        // The single row sits at the top start of a card styled like the one in historyList.
        Box(cardModifier, Alignment.TopStart) {
            historyItemRow(item)
        }
    }
}

@Composable
fun labeledFields(label: String? = null, value: String? = null, sublabel: String? = null) {
    // When both value and sublabel are null the whole block is skipped, label included, so a label
    // never appears on its own.
    if (value != null || sublabel != null) {
        val modifierCompanion = Modifier
        val modifier = modifierCompanion.fillMaxWidth().padding(vertical = AppDimens.sizeGapSmall)
        Column(modifier, Arrangement.Top, Alignment.Start) {
            if (label != null) {
                val fullWidth = modifierCompanion.fillMaxWidth()
                // Kotlin's uppercase() is locale-invariant, so the label's casing does not depend
                // on the device language.
                val upperLabel = label.uppercase()
                val labelStyle = AppTextStyles.primaryTypography.caption1
                val colors = LocalPassengerColors.current
                Text(upperLabel, fullWidth, colors.secondary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = labelStyle)
            }
            if (value != null) {
                val fullWidth = modifierCompanion.fillMaxWidth()
                val valueStyle = AppTextStyles.secondaryTypography.heading4
                val colors = LocalPassengerColors.current
                // The value and sublabel have no maxLines limit, so long text wraps instead of
                // being cut.
                Text(value, fullWidth, colors.primary, style = valueStyle)
            }
            if (sublabel != null) {
                val fullWidth = modifierCompanion.fillMaxWidth()
                val sublabelStyle = AppTextStyles.primaryTypography.bodyText
                val colors = LocalPassengerColors.current
                Text(sublabel, fullWidth, colors.primary, style = sublabelStyle)
            }
        }
    }
}

@Composable
fun loadingIndicator(isLoading: Boolean) {
    // A Divider is emitted only when the flag is true; otherwise nothing is drawn.
    if (isLoading) {
        val colors = LocalPassengerColors.current
        Divider(color = colors.divider)
    }
}
