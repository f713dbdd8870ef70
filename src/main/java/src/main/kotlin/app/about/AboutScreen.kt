/*
 * Renders the About screen from the view model's state. AboutScreen reads stateFlow as Compose
 * state and hands the version string plus three click lambdas to AboutContent, which takes only
 * plain values and callbacks, never the view model. AboutContent stacks two link rows between
 * dividers, then a gap, then a feedback header with one feedback row, and finally a centered
 * version caption. Each row forwards its tap to its lambda, so every action goes back through the
 * view model.
 */
package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import theme.AppDimens
import app.theme.AppTheme
import app.ui.slotLayout
import app.ui.textCell
import cellmodel.HeaderCellModel

@Composable
fun AboutScreen(aboutViewModel: AboutViewModel) {
    // Collecting as state makes the screen recompose each time stateFlow emits a new
    // AboutScreenState, for example after the version name has been copied in.
    val state by aboutViewModel.stateFlow.collectAsState()

    AboutContent(
        appVersionInfo = state.appVersion,
        privacyPolicyClick = {
            aboutViewModel.onPrivacyPolicyClick()
        },
        appFeedbackClick = {
            aboutViewModel.onAppFeedbackClick()
        },
        termsAndConditionsClick = {
            aboutViewModel.onTermsClick()
        },
    )
}

@Composable
fun AboutContent(
    appVersionInfo: String,
    privacyPolicyClick: () -> Unit,
    appFeedbackClick: () -> Unit,
    termsAndConditionsClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
    ) {
        // The inner full-width column holds all the rows and dividers; the version text sits below
        // it, in the outer column.
        Column(Modifier.fillMaxWidth()) {
            Divider(color = AppTheme.dividerColors.primary)

            // Each row has no leading or trailing slot and differs only in its text constant, its
            // click handler and its padding.
            slotLayout(
                leadingContent = null,
                textContent = AboutScreenComposables.PRIVACY_POLICY_BUTTON,
                trailingContent = null,
                onClick = privacyPolicyClick,
                modifier = Modifier.padding(
                    horizontal = AppDimens.sizeMdPlus.dp, vertical = AppDimens.none.dp
                ),
            )

            slotLayout(
                leadingContent = null,
                textContent = AboutScreenComposables.TERMS_AND_CONDITIONS_ITEM,
                trailingContent = null,
                onClick = termsAndConditionsClick,
                modifier = Modifier.padding(
                    horizontal = AppDimens.sizeMdPlus.dp, vertical = AppDimens.none.dp
                ),
            )

            Divider(color = AppTheme.dividerColors.primary)

            // Vertical gap that separates the legal links from the feedback section.
            Spacer(modifier = Modifier.height(AppDimens.sizeLgPlus.dp))

            // The header cell fills only column1 with the localized feedback title and leaves
            // column2 null.
            textCell(
                content = HeaderCellModel(
                    column1 = stringResource(R.string.give_feedback_menu_title), column2 = null
                ),
                AppTheme.textColors.primary,
            )

            Divider(color = AppTheme.dividerColors.primary)

            slotLayout(
                leadingContent = null,
                textContent = AboutScreenComposables.FEEDBACK_ITEM,
                trailingContent = null,
                onClick = appFeedbackClick,
                modifier = Modifier.padding(
                    start = AppDimens.sizeMdPlus.dp, end = AppDimens.sizeMdPlus.dp
                ),
            )

            Divider(color = AppTheme.dividerColors.primary)
        }

        // The version string is shown exactly as given, centered across the full width with bottom
        // padding.
        Text(
            text = appVersionInfo,
            modifier = Modifier.fillMaxWidth().padding(bottom = AppDimens.sizeMdPlus.dp),
            color = AppTheme.textColors.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.textStyles.caption,
        )
    }
}
