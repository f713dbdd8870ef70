package app.ui.prebook2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import app.support.SystemProviders
import app.ui.ButtonComposables
import com.belronex.fleetcars.R
import theme.AppDimens

class ConfirmButtonComposable(private val viewModel: DateTimeViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (!(changed and 11 == 2 && composer.skipping)) {
            ButtonComposables.PrimaryButton(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.sizeHorizontal),
                PrimaryButtonModel(
                    SystemProviders.getStringResource(R.string.preBookDateTimePicker_screen_button_confirm, composer,),
                    null,
                    false,
                    false,
                    BookLaterConfirmedAction(viewModel),
                ),
                composer = composer,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
