/*
 * Compose UI for the onboarding payment-method step. OnboardingPaymentMethodScreen observes three
 * LiveData streams on the view model and passes them to paymentMethodScaffold. That places the
 * title and ScreenBodyContent inside OnboardingScreen, which in turn renders PaymentMethodContent.
 * PaymentMethodContent shows either a loader or a lazy list built by PaymentMethodListBuilder,
 * followed by the skip button. PaymentMethodItem maps a CellModel's optional icons and content
 * into the three slots of renderSlotLayout.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.cell.model.PrimaryButtonModel
import theme.AppDimens
import theme.PassengerTheme
import app.ui.PrimaryButtonWithColors
import app.ui.TintedBox
import app.ui.renderSlotLayout
import cellmodel.CellModel
import onboarding.OnboardingScreen

@Composable
internal fun paymentMethodScaffold(
    skipButton: PrimaryButtonModel,
    items: List<CellModel>,
    isLoading: Boolean,
) {
    OnboardingScreen(
        titleContent = PaymentMethodScreenComposables.titleLambda,
    ) {
        ScreenBodyContent(
            skipButton = skipButton,
            items = items,
            isLoading = isLoading,
        )
    }
}

@Composable
internal fun OnboardingPaymentMethodScreen(
    viewModel: OnboardingPaymentMethodViewModel,
) {
    // Hides any open soft keyboard each time this composes; the controller may be null, so the
    // call is skipped then.
    LocalSoftwareKeyboardController.current?.hide()
    // The loader is driven by errorState, not by a separate loading flag. Before the first
    // emission this is false, so the list is shown.
    val isLoading by viewModel.errorState.observeAsState(false)
    // Starts as an empty list, so the list renders with no rows until the view model posts items.
    val paymentMethods by viewModel.paymentMethodsLiveData.observeAsState(emptyList())
    // Until the screen state emits, the skip button has an empty title and a click that does
    // nothing.
    val skipButton by viewModel.screenStateLiveData.observeAsState(
        PrimaryButtonModel(
            title = "",
            onClick = NoOpAction,
        ),
    )

    paymentMethodScaffold(
        items = paymentMethods,
        skipButton = skipButton,
        isLoading = isLoading,
    )
}

@Composable
internal fun PaymentMethodItem(
    item: CellModel,
    modifier: Modifier = Modifier,
) {
    // Merging descendants makes the whole row one accessibility node described by the item. Both
    // icons pass a null description, so this is the only label.
    val itemModifier = modifier.semantics(
        mergeDescendants = true,
        properties = ContentDescriptionSemantics(item),
    )

    val startIcon = item.startIcon
    // Slot lambdas are built only for icons the item has; a missing icon gives null for that slot.
    val startComposable: (@Composable (Modifier) -> Unit)? = if (startIcon != null) {
        { slotModifier -> LeadingIconContent(startIcon, slotModifier) }
    } else {
        null
    }

    val centerComposable: @Composable (Modifier) -> Unit = { slotModifier ->
        ItemContent(item, slotModifier)
    }

    val endIcon = item.endIcon
    val endComposable: (@Composable (Modifier) -> Unit)? = if (endIcon != null) {
        { slotModifier -> TrailingIconContent(endIcon, slotModifier) }
    } else {
        null
    }

    renderSlotLayout(
        modifier = itemModifier,
        startComposable = startComposable,
        centerComposable = centerComposable,
        endComposable = endComposable,
        onClick = item.onClick,
    )
}

@Composable
internal fun PaymentMethodContent(
    skipButton: PrimaryButtonModel,
    items: List<CellModel>,
    isLoading: Boolean
) {
    val innerProgressModifier = Modifier.padding(
        top = AppDimens.contentTopPadding,
        bottom = AppDimens.contentBottomPadding,
    )

    Column(
        modifier = innerProgressModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Loader and list never show together: while isLoading is true the list is not composed,
        // but the spacer and skip button still are.
        if (isLoading) {
            val modifier = Modifier.padding(
                top = AppDimens.sectionSpacing,
                bottom = AppDimens.loaderBottomPadding,
            )
            TintedBox(
                modifier = modifier.align(Alignment.CenterHorizontally),
            )
        } else {
            // The list has a fixed width and height from AppDimens, so a long list scrolls inside
            // that box rather than pushing the button down.
            LazyColumn(
                modifier = Modifier.size(AppDimens.listWidth, AppDimens.listHeight),
                content = PaymentMethodListBuilder(items),
            )
        }
        Spacer(
            modifier = Modifier.height(AppDimens.sectionSpacing),
        )
        // The test tag lets UI tests find the skip button.
        val buttonModifier = Modifier.fillMaxWidth().testTag("OnboardingPaymentMethodSkipButton")

        val colors = PassengerTheme.LocalPassengerColors.current

        PrimaryButtonWithColors(
            buttonModifier,
            skipButton,
            colors.onTertiary,
        )
    }
}
