/*
 * Renders banner cells whose colors come from the current card theme. observeBanner reads a
 * LiveData<BannerModel?> through a snapshot state and renders any non-null value with
 * renderStyledCell. renderStyledCell maps each BannerType to a background, border, minimum height
 * and text style. renderCell packs those colors into BannerColors and hands off to
 * renderCellContent, which draws the bordered, shaped box and assembles the start icon, the text
 * and the trailing slot into a CellRenderers row. Callers can enter at any of these levels, and
 * each lower level receives only colors that are already resolved.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.cell.model.BannerColors
import app.cell.model.BannerModel
import cellmodel.CellModel
import com.belronex.fleetcars.R
import paymentmethods.PaymentMethodUtils
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

@Composable
fun observeBanner(
    modifier: Modifier = Modifier,
    liveData: LiveData<BannerModel?>,
    onBannerUpdated: () -> Unit
) {
    // Nothing is drawn while the observed value is null.
    PaymentMethodUtils.rememberStateSnapshot(liveData).value?.let { model ->
        renderStyledCell(
            modifier = modifier,
            model = model
        )
    }
    // onBannerUpdated runs during every composition of observeBanner, whether or not a banner was
    // emitted.
    onBannerUpdated()
}

@Composable
fun renderCell(
    modifier: Modifier = Modifier,
    model: CellModel,
    cellContent: (@Composable (Modifier) -> Unit)? = null,
    backgroundColor: Color,
    minHeight: Dp = AppDimens.sizeCellDefault,
    centered: Boolean = false,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    shape: CornerBasedShape = PassengerTheme.shapes.small,
    borderColor: Color = Color.Transparent,
    cellColors: CellColors,
    titleStyle: TextStyle = AppTextStyles.bold.body,
    subtitleStyle: TextStyle = AppTextStyles.regular.body
) {
    // Unless a caller passes borderColor, the border stays transparent, so among the styled
    // banners only AD gets a visible frame.
    val style = BannerColors(
        cellColors = cellColors,
        bannerBackgroundColor = backgroundColor,
        bannerBorderColor = borderColor
    )
    renderCellContent(
        modifier = modifier,
        minHeight = minHeight,
        model = model,
        cellContent = cellContent,
        colors = style,
        centered = centered,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        shape = shape,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle
    )
}

@Composable
fun renderStyledCell(
    modifier: Modifier = Modifier,
    model: BannerModel,
    titleMaxLines: Int = 2,
    subtitleMaxLines: Int = 2,
    iconColor: Color? = null,
    enabled: Boolean? = null,
    shape: CornerBasedShape? = null,
    fontStyle: TextStyle = AppTextStyles.bold.body
) {
    // These defaults differ from renderCell's: a medium shape instead of a small one, and two
    // lines each for title and subtitle instead of one.
    val cellShape = shape ?: PassengerTheme.shapes.medium
    // Icon tints fall back to the theme content color when no icon color is given.
    val colors = CellColors(
        PaymentMethodUtils.currentCardTheme().content,
        PaymentMethodUtils.currentCardTheme().content,
        iconColor ?: PaymentMethodUtils.currentCardTheme().content,
        iconColor ?: PaymentMethodUtils.currentCardTheme().content
    )
    val cellModel = model.cellModel
    // WALLET_SUCCESS and CARD_INFO use the primary background, WALLET_INFO and PSP_INFO use info,
    // WALLET_WARNING and CARD_WARNING use warning, and PRE_AUTH uses accent. All of these share
    // the same CellColors and take fontStyle as the title style.
    when (model.bannerType) {
        BannerModel.BannerType.WALLET_SUCCESS -> {
            val cardTheme = PaymentMethodUtils.currentCardTheme()
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = null,
                backgroundColor = cardTheme.primary,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                cellColors = colors,
                titleStyle = fontStyle
            )
        }

        BannerModel.BannerType.WALLET_INFO -> {
            val cardTheme = PaymentMethodUtils.currentCardTheme()
            val backgroundColor = cardTheme.info
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = null,
                backgroundColor = backgroundColor,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                cellColors = colors,
                titleStyle = fontStyle
            )
        }

        BannerModel.BannerType.WALLET_WARNING -> {
            val cardTheme = PaymentMethodUtils.currentCardTheme()
            val backgroundColor = cardTheme.warning
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = null,
                backgroundColor = backgroundColor,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                cellColors = colors,
                titleStyle = fontStyle
            )
        }

        BannerModel.BannerType.PSP_INFO -> {
            val cardTheme = PaymentMethodUtils.currentCardTheme()
            val backgroundColor = cardTheme.info
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = null,
                backgroundColor = backgroundColor,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                cellColors = colors,
                titleStyle = fontStyle
            )
        }

        BannerModel.BannerType.PRE_AUTH -> {
            // Only PRE_AUTH reads enabled, and it uses the value as the centering flag; a null
            // value centers the text.
            val centered = enabled ?: true
            val cardTheme = PaymentMethodUtils.currentCardTheme()
            val backgroundColor = cardTheme.accent
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = null,
                backgroundColor = backgroundColor,
                centered = centered,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                cellColors = colors,
                titleStyle = fontStyle
            )
        }

        BannerModel.BannerType.CARD_INFO -> {
            val cardTheme = PaymentMethodUtils.currentCardTheme()
            val backgroundColor = cardTheme.primary
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = null,
                backgroundColor = backgroundColor,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                cellColors = colors,
                titleStyle = fontStyle
            )
        }

        BannerModel.BannerType.CARD_WARNING -> {
            val cardTheme = PaymentMethodUtils.currentCardTheme()
            val backgroundColor = cardTheme.warning
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = null,
                backgroundColor = backgroundColor,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                cellColors = colors,
                titleStyle = fontStyle
            )
        }

        BannerModel.BannerType.AD -> {
            // Ads get a faintly tinted background framed by the primary color.
            val adColors = CellColors(
                PaymentMethodUtils.currentSecondaryTheme().content,
                PaymentMethodUtils.currentSecondaryTheme().content
            )
            val backgroundColor = PaymentMethodUtils.currentCardTheme().primary.copy(alpha = 0.1f)
            val borderColor = PaymentMethodUtils.currentCardTheme().primary
            // AD ignores fontStyle and iconColor. Its title uses the bold label style and its
            // subtitle the bold body style, its minimum height is sizeCellCompact, and
            // BannerSlots.adContent fills the trailing slot, so the model's end icon is not shown.
            renderCell(
                modifier = modifier,
                model = cellModel,
                cellContent = BannerSlots.adContent,
                backgroundColor = backgroundColor,
                minHeight = AppDimens.sizeCellCompact,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                shape = cellShape,
                borderColor = borderColor,
                cellColors = adColors,
                titleStyle = AppTextStyles.bold.label,
                subtitleStyle = AppTextStyles.bold.body
            )
        }
    }
}

@Composable
fun renderCellContent(
    modifier: Modifier = Modifier,
    minHeight: Dp = AppDimens.sizeCellDefault,
    model: CellModel,
    cellContent: (@Composable (Modifier) -> Unit)? = null,
    colors: BannerColors,
    centered: Boolean = false,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    shape: CornerBasedShape = PassengerTheme.shapes.small,
    titleStyle: TextStyle = AppTextStyles.bold.body,
    subtitleStyle: TextStyle = AppTextStyles.regular.body
) {
    // The border precedes the background in the chain, so the 1 dp stroke is drawn over the filled
    // shape. Both use the same shape, and the minimum height still lets content grow taller.
    val baseModifier = modifier
        .heightIn(min = minHeight)
        .border(1.dp, colors.bannerBorderColor, shape)
        .background(colors.bannerBackgroundColor, shape)
    Box(modifier = baseModifier) {
        val startIcon = model.startIcon
        // The start slot exists only when the model has a start icon. The lambda adds default
        // start padding to whatever modifier the row hands it.
        val startContent: (@Composable (Modifier) -> Unit)? = if (startIcon != null) {
            {
                CellRenderers.renderIconButton(
                    it.then(Modifier.padding(start = dimensionResource(R.dimen.padding_default))),
                    startIcon,
                    colors.cellColors.startIconTint
                )
            }
        } else {
            null
        }
        // A custom trailing slot takes precedence over the model's end icon.
        val endIcon = model.endIcon
        // Whichever trailing element is chosen gets default end padding added to the row's
        // modifier. When neither cellContent nor an end icon exists, the row receives no end slot.
        val endContent: (@Composable (Modifier) -> Unit)? = if (cellContent != null) {
            { cellContent(it.then(Modifier.padding(end = dimensionResource(R.dimen.padding_default)))) }
        } else if (endIcon != null) {
            {
                CellRenderers.renderIconButton(
                    it.then(Modifier.padding(end = dimensionResource(R.dimen.padding_default))),
                    endIcon,
                    colors.cellColors.endIconTint
                )
            }
        } else {
            null
        }
        // The text block is centered only when centered is true; otherwise null is passed for both
        // the horizontal alignment and the text alignment.
        val content: @Composable (Modifier) -> Unit = {
            val horizontalAlignment = if (centered) Alignment.CenterHorizontally else null
            val textAlign = if (centered) TextAlign.Center else null
            val contentModifier = if (model.startIcon == null) {
                Modifier.padding(start = dimensionResource(R.dimen.padding_default), end = dimensionResource(R.dimen.padding_default)).then(it)
            } else {
                Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(it)
            }
            CellRenderers.renderTableCell(
                modifier = contentModifier,
                model = model,
                colors = colors.cellColors,
                horizontalAlignment = horizontalAlignment,
                textAlign = textAlign,
                titleMaxLines = titleMaxLines,
                subtitleMaxLines = subtitleMaxLines,
                titleStyle = titleStyle,
                subtitleStyle = subtitleStyle
            )
        }
        // The row spans the full width, places padding_default between its slots and receives the
        // model's onClick for the cell.
        CellRenderers.renderCellRow(
            modifier = Modifier.fillMaxWidth(),
            startContent = startContent,
            content = content,
            endContent = endContent,
            spacing = dimensionResource(R.dimen.padding_default),
            onClick = model.onClick
        )
    }
}
