/*
 * Draws the onboarding terms screen: a full-screen background with a centred logo, plus a bottom
 * sheet holding a title, a description with underlined, tappable terms and privacy links, and a
 * continue button. OnboardingRoute connects it to the view model. The observed loadingState
 * becomes the checked flag handed down to the button model. Each link tap fetches a string from
 * termsLoader or privacyLoader and passes it to errorHandler. Continue calls onSubmit. TermsText
 * finds the links by searching the formatted description for the link texts.
 */
package app.onboarding4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import app.ui.components.BottomSheetDialog
import app.ui.decor.DecorModifier
import com.belronex.fleetcars.R
import theme.AppTextStyles
import theme.LocalPassengerColors

@Composable
fun OnboardingLogo() {
  val modifier = Modifier.then(DecorModifier())
  Image(
    painterResource(R.drawable.logo),
    "Logo",
    modifier,
    Alignment.Center
  )
}

@Composable
fun OnboardingRoute(viewModel: OnboardingTermsAndConditionsViewModel) {
  // The observed value is null until loadingState holds a value, so checked falls back to false.
  val checkedValue = viewModel.loadingState.observeAsState().value
  // The strings from termsLoader and privacyLoader are used as URLs and handed to errorHandler,
  // which the view model received as an OpenUrlRef.
  TermsBottomSheet(
    checked = checkedValue ?: false,
    onTermsClick = {
        val url =
          viewModel.termsLoader.getText()
        viewModel.errorHandler(url)
      },
    onPrivacyClick = {
        val url =
          viewModel.privacyLoader.getText()
        viewModel.errorHandler(url)
      },
    onContinue = {
        viewModel.onSubmit()
    }
  )
}

@Composable
fun TermsBottomSheet(
  checked: Boolean,
  onTermsClick: () -> Unit,
  onPrivacyClick: () -> Unit,
  onContinue: () -> Unit
) {
    val base = Modifier
    val baseModifier = base.fillMaxSize()
    val colors = LocalPassengerColors.current
    val modifier = baseModifier.background(colors.background)
    // The weights split the height left over after the logo in a 3:7 ratio. For example, 1000 px
    // free gives 300 px above the logo and 700 px below it.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.weight(0.3f))
        OnboardingLogo()
        Spacer(Modifier.weight(0.7f))
    }
    // Whatever Boolean the dialog reports through this callback is ignored.
    BottomSheetDialog(NoOpBooleanCallback) {
        TermsContent(
            checked = checked,
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick,
            onContinue = onContinue
        )
    }
}

@Composable
fun TermsText(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit) {
    val appName = stringResource(R.string.app_name)
    val termsLink = stringResource(R.string.onboarding_term_conditions_description_link)
    val privacyLink = stringResource(R.string.onboarding_privacy_policy_description_link)
    // The app name and both link texts are format arguments, so the link texts appear verbatim in
    // the description and can be found by indexOf.
    val description = stringResource(
      R.string.onboarding_term_conditions_description,
      appName, termsLink, privacyLink
    )
    // Both links inside the description are underlined.
    val underline = TextDecoration.Underline
    val annotated = buildAnnotatedString {
      append(description)
      val termsStyle = SpanStyle(textDecoration = underline)
      // Only the first occurrence of the link text is located. The style covers start up to start
      // plus length, exclusive. For example, a link at 10 with length 5 styles offsets 10 to 14.
      val termsStart = description.indexOf(termsLink)
      addStyle(termsStyle, termsStart, termsLink.length + termsStart)
      val privacyStyle = SpanStyle(textDecoration = underline)
      val privacyStart = description.indexOf(privacyLink)
      addStyle(privacyStyle, privacyStart, privacyLink.length + privacyStart)
    }
    val modifier = Modifier.fillMaxWidth()
    val bodyStyle = AppTextStyles.primaryTypography.bodyText
    val colors = LocalPassengerColors.current
    val textStyle = bodyStyle.copy(color = colors.onSurface)
    // Keyed on both texts and both callbacks, so the handler is rebuilt whenever any of them
    // changes.
    val onTextClick = remember(description, termsLink, onTermsClick, privacyLink, onPrivacyClick) {
      { offset: Int ->
        val termsAt = description.indexOf(termsLink)
        // The terms range is tested first and then the privacy range, and a tap outside both does
        // nothing. For example, with terms at 20 and length 8, offset 27 opens terms but 28 does
        // not.
        if (offset < termsLink.length + termsAt && termsAt <= offset) {
          onTermsClick()
        } else {
          val privacyAt = description.indexOf(privacyLink)
          if (offset < privacyLink.length + privacyAt && privacyAt <= offset) {
            onPrivacyClick()
          }
        }
      }
    }
    ClickableText(annotated, modifier.testTag("OnboardingTermsText"), textStyle, onClick = onTextClick)
}

@Composable
fun TermsContent(
  checked: Boolean,
  onTermsClick: () -> Unit,
  onPrivacyClick: () -> Unit,
  onContinue: () -> Unit
) {
    val base = Modifier
    val colors = LocalPassengerColors.current
    val modifier = base.background(colors.surface)
    Column(modifier, horizontalAlignment = Alignment.Start) {
        val title = stringResource(R.string.onboarding_TC_title)
        Text(title, style = AppTextStyles.secondaryTypography.heading1)
        // The same medium dimension sets both the gap under the title and the button's top
        // padding.
        val spacing = dimensionResource(R.dimen.padding_medium)
        Spacer(base.height(spacing))
        TermsText(onTermsClick, onPrivacyClick)
        val buttonModifier = base.fillMaxWidth().padding(top = spacing)
            .testTag("OnboardingTermsAndConditionsContinueButton")
        val continueLabel = stringResource(R.string.continue_button_input)
        // Keyed on onContinue, so the same ContinueCallback instance is reused until a different
        // onContinue arrives.
        val onClick = remember(onContinue) { ContinueCallback(onContinue) }
        // checked goes into the model as its third argument, with null as the second, so the
        // button follows the observed loadingState.
        PrimaryButton(
            buttonModifier,
            PrimaryButtonModel(
                continueLabel,
                null,
                checked,
                onClick = onClick
            )
        )
    }
}

/**
 * As a singleton, the same callback instance reaches BottomSheetDialog on every recomposition.
 */
object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
