package app.about

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cellmodel.CellModel
import app.ui.CellRenderers
import com.belronex.fleetcars.R

object AboutScreenComposables {

    val PRIVACY_POLICY_BUTTON: ComposableLambda = composableLambdaInstance(-1082519676, false) { it: Modifier, composer: Composer, changed: Int ->
        if ((changed and 0x51 != 16) || !composer.skipping) {

            CellRenderers.renderTableCell(
                model = CellModel(
                    title = stringResource(R.string.about_screen_button_privacyPolicy).capitalized,
                ),
                composer = composer,
                changed = 0,
                changed1 = 0,
            )

        } else {
            composer.skipToGroupEnd()
        }
    }

    val TERMS_AND_CONDITIONS_ITEM: ComposableLambda = composableLambdaInstance(105261549, false) { it: Modifier, composer: Composer, changed: Int ->
        if ((changed and 0x51 != 16) || !composer.skipping) {

            CellRenderers.renderTableCell(
                model = CellModel(
                    title = stringResource(R.string.terms_and_conditions).capitalized
                ),
                composer = composer,
                changed = 0,
                changed1 = 0
            )

        } else {
            composer.skipToGroupEnd()
        }
    }

    val FEEDBACK_ITEM: ComposableLambda = composableLambdaInstance(763644428, false) { it: Modifier, composer: Composer, changed: Int ->
        if ((changed and 0x51 != 16) || !composer.skipping) {

            CellRenderers.renderTableCell(
                model = CellModel(
                    title = stringResource(R.string.give_app_feedback_text),
                    subtitle = stringResource(R.string.give_app_feedback_subtitle)
                ),
                composer = composer,
                changed = 0,
                changed1 = 0
            )

        } else {
            composer.skipToGroupEnd()
        }
    }
}
