/*
 * Builds a driver detail screen in Jetpack Compose. ScreenContent turns the view model's
 * StateFlows, one Flow and one LiveData into Compose state, so each new value recomposes
 * DetailScreen with the latest data. DetailScreen has three parts. The header shows an avatar and
 * name, the document title, the memo, a divider and the info card. Below it a row holds an
 * expandable payment box and an optional cell box, followed by tip options and a payment button.
 * Within one DetailScreen call, an expanded flag kept with remember is shared by the payment box,
 * which toggles it, and BoxCard, which receives the same state object.
 */
package app.tormetor

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import theme.AppTypography
import theme.PassengerHostTheme
import theme.Spacing
import theme.Bold
import theme.badgeBackground
import theme.body
import theme.border
import theme.primaryContainerColorLight
import theme.textColor
import theme.title
import app.booking.paymentmethods.CellItemModel
import app.ui.decor.paymentIconRes
import cellmodel.CellIcon
import cellmodel.CellModel
import paymentmethods.paymentMethodLabel
import com.belronex.core.domain.model.payment.PaymentMethod2
import app.ui.CurvedBox
import app.ui.DriverPaymentButton
import app.booking.model.TipOptionsItemModel
import androidx.compose.runtime.livedata.observeAsState

/**
 * Draws a divider in the theme border color when the flag is true and emits nothing otherwise. The
 * modifier goes straight to the divider, so the caller controls its spacing.
 */
@Composable
fun showLoadingIndicator(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isLoading) {
        Divider(
            modifier = modifier,
            color = PassengerHostTheme.colors.border
        )
    }
}

/**
 * Renders nothing when items is null. Otherwise it stacks up to five single-line, ellipsized texts
 * in a fixed order: title, count, first detail, second detail, footer. Each null field is skipped,
 * and the title and footer use bold body style. The gaps come from spacedBy, so a skipped field
 * leaves no empty gap behind.
 */
@Composable
fun DriverInfoCard(
    items: DriverDetailsInfoModel?,
    modifier: Modifier = Modifier,
) {
    if (items != null) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.DetailLineGap)
            ) {
                val title = items.title
                if (title != null) {
                    Text(
                        text = title,
                        color = PassengerHostTheme.colors.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.Bold.body
                    )
                }
                // A count of 3 shows the text "3". A count of 0 adds neither a text nor a spacing
                // gap.
                val count = items.count
                if (count != null) {
                    // Only a positive count is shown.
                    if (count > 0) {
                        Text(
                            text = count.toString(),
                            color = PassengerHostTheme.colors.textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = PassengerHostTheme.typography.body
                        )
                    }
                }
                val firstDetail = items.firstDetail
                if (firstDetail != null) {
                    Text(
                        text = firstDetail,
                        color = PassengerHostTheme.colors.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerHostTheme.typography.body
                    )
                }
                val secondDetail = items.secondDetail
                if (secondDetail != null) {
                    Text(
                        text = secondDetail,
                        color = PassengerHostTheme.colors.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerHostTheme.typography.body
                    )
                }
                val footer = items.footer
                if (footer != null) {
                    Text(
                        text = footer,
                        color = PassengerHostTheme.colors.textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.Bold.body
                    )
                }
            }
        }
    }
}

/**
 * The document list is a plain Flow, so collectAsState needs an explicit initial value and shows
 * an empty list until the first emission. Tip options come from LiveData and stay an empty list
 * until a value is set. The StateFlows start from their current value.
 */
@Composable
internal fun ScreenContent(
    viewModel: DriverDetailsViewModel,
    onComponentUpdated: () -> Unit,
) {
    val generatedDocumentId by viewModel.generatedDocumentId.collectAsState()
    val driverMemo by viewModel.driverMemo.collectAsState()
    val driverDetails by viewModel.driverDetails.collectAsState()
    val badgeCountDriverCaseChat by viewModel.badgeCountDriverCaseChat.collectAsState()
    val documentList by viewModel.documentDetailList.collectAsState(initial = emptyList())
    val isLoading by viewModel.showLoadingState.collectAsState()
    val tipOptions by viewModel.tipOptionsHolder.tipOptionItemsLiveData.observeAsState(emptyList())

    PassengerHostTheme {
        // The view model's invoke handles every bottom sheet request raised inside the screen.
        // onComponentUpdated becomes dismissScreen, so it runs after each composition of
        // DetailScreen.
        DetailScreen(
            selectedDocument = generatedDocumentId,
            driverMemo = driverMemo,
            driverDetails = driverDetails,
            cellModel = badgeCountDriverCaseChat,
            documentList = documentList,
            paymentMethod = isLoading,
            bottomSheetNavigator = viewModel::invoke,
            tipOptions = tipOptions,
            dismissScreen = onComponentUpdated
        )
    }
}

/**
 * When called during composition, reading value subscribes that composition, so any later write to
 * the state recomposes the caller.
 */
fun readFlag(data: MutableState<Boolean>) = data.value

/**
 * Renders nothing for null text. Otherwise it shows full-width body text, capped at two lines and
 * ellipsized.
 */
@Composable
fun captionText(
    text: String?,
    modifier: Modifier = Modifier,
) {
    if (text != null) {
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            color = PassengerHostTheme.colors.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PassengerHostTheme.typography.body
        )
    }
}

/**
 * Has the same null handling and two-line limit as captionText, but uses the bold title style.
 */
@Composable
fun subtitleText(
    text: String?,
    modifier: Modifier = Modifier,
) {
    if (text != null) {
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            color = PassengerHostTheme.colors.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.Bold.title
        )
    }
}

/**
 * Box centers its children and draws later ones on top. The layers are: the curved box with the
 * number (an empty string when number is null), a gradient circle, then a spinner of the same size
 * over the circle.
 */
@Composable
fun countBadge(number: Int?) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        CurvedBox(
            verticalPadding = Spacing.IconSize,
        ) {
            Text(text = number?.toString().orEmpty())
        }
        val circleColor = PassengerHostTheme.colors.badgeBackground
        // The gradient runs from the badge background at the center to the primary color at 30%
        // alpha at the edge of the inset circle.
        val ringColor = MaterialTheme.colors.primary.copy(alpha = 0.3f)
        Canvas(
            modifier = Modifier
                .size(Spacing.IconSize)
                .padding(Spacing.BadgeRingInset)
        ) {
            drawCircle(brush = Brush.radialGradient(listOf(circleColor, ringColor)))
        }
        // No progress value is passed, so the indicator keeps spinning as an indeterminate
        // indicator.
        CircularProgressIndicator(
            modifier = Modifier
                .size(Spacing.IconSize)
                .padding(Spacing.ProgressInset),
            color = MaterialTheme.colors.secondary,
            strokeWidth = Spacing.ProgressStroke
        )
    }
}

/**
 * Lays out the screen top to bottom: the header row, a gap, the payment and cell row, optional tip
 * options, then the payment button. Every null text or model simply drops its element instead of
 * showing a placeholder.
 */
@Composable
fun DetailScreen(
    selectedDocument: String?,
    driverMemo: String?,
    driverDetails: DriverDetailsInfoModel?,
    cellModel: CellModel?,
    documentList: List<DocumentDetailOld>,
    paymentMethod: PaymentMethod2?,
    bottomSheetNavigator: (PIBottomSheetType) -> Unit,
    dismissScreen: (() -> Unit)? = null,
    tipOptions: List<TipOptionsItemModel> = emptyList(),
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(Spacing.ScreenPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .background(PassengerHostTheme.colors.primaryContainerColorLight, CircleShape)
                    .padding(Spacing.ContentPadding),
                verticalArrangement = Arrangement.spacedBy(Spacing.ContentPadding)
            ) {
                // The image appears only when present, sized to IconSize and clipped to a circle
                // inside the circular container.
                if (driverDetails?.image != null) {
                    AsyncImage(
                        model = driverDetails.image,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Spacing.IconSize)
                            .clip(CircleShape)
                    )
                }
                // When the name changes, the old text animates out and the new one in. A null name
                // shows an empty string.
                AnimatedContent(targetState = driverDetails?.name, label = "") { name ->
                    Text(text = name.orEmpty())
                }
            }
            // The gap appears only when the left column has an image or a name. The column's
            // background and padding are drawn either way.
            if (driverDetails?.image != null || driverDetails?.name != null) {
                Spacer(modifier = Modifier.width(Spacing.ImageGap))
            }
            Column {
                subtitleText(text = selectedDocument)
                Spacer(modifier = Modifier.height(Spacing.ContentPadding))
                captionText(text = driverMemo)
                // The flag is fixed at true, so this divider always separates the memo from the
                // info card.
                showLoadingIndicator(
                    isLoading = true,
                    modifier = Modifier.padding(vertical = Spacing.SectionGap)
                )
                DriverInfoCard(items = driverDetails)
            }
        }
        Spacer(modifier = Modifier.height(Spacing.SectionGap))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.ContentPadding)
        ) {
            // remember keeps the flag across recompositions. It starts false and resets only when
            // DetailScreen leaves composition and comes back.
            val expanded = remember { mutableStateOf(false) }
            // Reading through readFlag during composition subscribes this scope, so a toggle shows
            // or hides BoxCard. Inside the Row, AnimatedVisibility uses the row's default fade and
            // horizontal expand animation.
            AnimatedVisibility(visible = readFlag(expanded)) {
                BoxCard(
                    paymentMethod = paymentMethod,
                    expanded = expanded,
                    bottomSheetNavigator = bottomSheetNavigator
                )
            }
            // Rebuilt on every composition from the payment method's icon resource and label. When
            // no payment method is set it is null, and the box below stays empty but can still be
            // tapped.
            val paymentItem = if (paymentMethod != null) {
                val icon = CellIcon(paymentIconRes(paymentMethod))
                val label = paymentMethodLabel(paymentMethod, context, false)
                CellItemModel(CellModel(title = label, leadingIcon = icon))
            } else {
                null
            }
            // weight(1f, fill = true) gives this box the width left over after the spacer and the
            // cell box. The padding comes after clickable, so taps anywhere in the padded area
            // toggle expanded.
            Box(
                modifier = Modifier
                    .background(PassengerHostTheme.colors.border, RoundedCornerShape(12.dp))
                    .border(1.dp, PassengerHostTheme.colors.border, RoundedCornerShape(12.dp))
                    .clickable { expanded.value = !expanded.value }
                    .defaultMinSize(minHeight = 60.dp)
                    .weight(1f, fill = true)
                    .padding(horizontal = Spacing.ContentPadding),
                contentAlignment = Alignment.Center
            ) {
                AnimatedContent(targetState = paymentItem, label = "") { item ->
                    if (item != null) {
                        PICellItem(model = item)
                    }
                }
            }
            Spacer(modifier = Modifier.width(Spacing.CardGap))
            if (cellModel != null) {
                // Sets the cell box's minimum width to a third of the screen width in dp. For
                // example, a 360dp-wide screen gives a minimum of 120dp, and a 411dp screen gives
                // 137dp.
                val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
                // A tap calls the cell model's onClick when one is set and does nothing otherwise.
                Box(
                    modifier = Modifier
                        .background(PassengerHostTheme.colors.border, RoundedCornerShape(12.dp))
                        .border(1.dp, PassengerHostTheme.colors.border, RoundedCornerShape(12.dp))
                        .defaultMinSize(minWidth = (screenWidth / 3).dp, minHeight = 60.dp)
                        .clickable { cellModel.onClick?.invoke() }
                        .padding(horizontal = Spacing.ContentPadding)
                ) {
                    val title = cellModel.title
                    val value = cellModel.value
                    // With title "Chat " and value "3", the text is "Chat 3". indexOf gives 5, so
                    // only "3" (characters 5 to 6) is bold. When value is null, start is 0 and the
                    // whole title is bold. indexOf finds the first match, so if the title already
                    // contains the value text, the bold span starts at that earlier position.
                    val text = title + (value ?: "")
                    // The value part of the cell text is emphasized.
                    val start = if (value != null) text.indexOf(value) else 0
                    // The single span always ends at text.length, so the bold run goes from start
                    // to the end of the combined text.
                    val annotated = AnnotatedString(
                        text,
                        listOf(
                            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), start, text.length)
                        )
                    )
                    Text(
                        text = annotated,
                        modifier = Modifier.align(Alignment.Center),
                        color = PassengerHostTheme.colors.textColor,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = PassengerHostTheme.typography.body
                    )
                }
            }
        }
        // Tip options appear only when a cell model exists. An empty list is still passed through
        // when none have arrived.
        if (cellModel != null) DriverTipOptions(tipOptions)
        // The top gap separates the button row from whatever comes above it, whether that is the
        // tip options or the payment row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.SectionGap)
        ) {
            DriverPaymentButton(Modifier.padding(horizontal = 0.dp), documentList, true)
        }
    }
    // The caller is notified after every composition of the screen.
    dismissScreen?.invoke()
}
