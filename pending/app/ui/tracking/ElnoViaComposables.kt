package app.ui.tracking

import androidx.compose.runtime.Composer
import app.compat.AppHelpers
import app.payment.compose.HeaderComponents
import app.support.SystemProviders
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.PassengerTheme

object ElnoViaComposables {
    fun showIndicator(composer: Composer, n: Int) {
        var composerImpl = composer.startRestartGroup(1328735023)
        if (n != 0 || composerImpl.skipping.not()) {
            PassengerTheme.ProvideTheme(false, TrackingComposables.indicatorLambda, composerImpl, 48, 1)
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.updateScope { innerComposer: Composer, innerN: Int ->
            showIndicator(
                innerComposer,
                AppHelpers.mixBits(n or 1)
            )
        }
    }

    fun showLoadingText(composer: Composer, n: Int) {
        var composerImpl = composer.startRestartGroup(-859558272)
        if (n != 0 || composerImpl.skipping.not()) {
            HeaderComponents.HighlightedHeader(
                SystemProviders.getStringResource(R.string.elnoVia_screen_loadingText_sendingBookingInformation, composerImpl),
                modifier = null,
                startPadding = AppDimens.sizeDefault,
                titleStyle = null,
                bottomPadding = null,
                leftImage = null,
                content = TrackingComposables.loadingTextLambda,
                recomposer = composerImpl,
                updater = 1573248,
                changed = 58
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.updateScope { innerComposer: Composer, innerN: Int ->
            showLoadingText(innerComposer, AppHelpers.mixBits(n or 1))
        }
    }
}
