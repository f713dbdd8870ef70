/*
 * Holds fixed composable lambdas that preview or assemble the pre-booking card. Each nested object
 * is a (Composer, Int) function that either draws its content or, when the changed flags and
 * composer.skipping allow it, calls skipToGroupEnd to keep what it drew before.
 * TimeLabelComposable, DateLabelComposable, TitleTextComposable and SubtitleTextComposable are
 * wrapped into the public lambdas. PreBookingScreenComposable feeds those four lambdas into
 * DateTimeCard. Because the public fields are set in declaration order before init runs, they are
 * already built when the screen lambda is created and later reads them.
 */
package app.ui.prebook2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.cell.model.PrimaryButtonModel
import app.support.SystemProviders
import app.ui.ButtonComposables
import com.belronex.fleetcars.R
import theme.LocalPassengerColors

object PreBookComposables {
    /**
     * Each call gives a fixed integer group key and false for the tracked flag, so the lambda
     * instance is built once per object and reused.
     */
    val chevronIconLambda: ComposableLambda = composableLambdaInstance(900760988, false, ChevronIconComposable)
    val timeLabelLambda: ComposableLambda = composableLambdaInstance(262938854, false, TimeLabelComposable)
    val dateLabelLambda: ComposableLambda = composableLambdaInstance(-1548628347, false, DateLabelComposable)
    val titleLambda: ComposableLambda = composableLambdaInstance(934771748, false, TitleTextComposable)
    val subtitleLambda: ComposableLambda = composableLambdaInstance(-876795453, false, SubtitleTextComposable)

    init {
        composableLambdaInstance(1468526604, false, PreBookingScreenComposable)
    }

    /**
     * Draws a right-chevron icon tinted with the theme's onBackground colour, with xxsmall padding
     * added after the caller's modifier.
     */
    object ChevronIconComposable : (Modifier, Composer, Int) -> Unit {
        override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
            var changed2 = changed
            // When the caller left the modifier's bits unset, the composer compares the modifier
            // with its stored value and records the result: 4 if it changed, 2 if it did not.
            if (changed2 and 14 == 0) {
                changed2 = changed2 or if(composer.changed(modifier)) 4 else 2
            }
            // The body is skipped only when the masked bits equal 18 and the composer is skipping,
            // so any changed modifier forces a redraw.
            if (changed2 and 91 != 18 || !composer.skipping) {
                val painter = painterResource(R.drawable.ic_chevron_right, composer,)
                // Reads the theme colors inside their own replaceable group
                composer.startReplaceableGroup(41216666)
                val colors = composer.consume(LocalPassengerColors)
                composer.endReplaceableGroup()
                val tint = colors.onBackground
                Icon(
                    painter,
                    null,
                    modifier.then(
                        Modifier.padding(
                            SystemProviders.getDpFromResource(
                                R.dimen.padding_xxsmall,
                                composer,
                            )
                        )
                    ),
                    tint,
                    composer,
                    56, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Shows a TimeField with the fixed text "Time" and a click handler that does nothing.
     */
    object TimeLabelComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (!(changed and 11 == 2 && composer.skipping)) {
                // A new MutableLiveData is created on every run that is not skipped, so the field
                // starts again from "Time" each time.
                val mutableLiveData = MutableLiveData<String>()
                mutableLiveData.value = "Time"
                TimeField(
                    mutableLiveData,
                    EmptyAction,
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Shows a DateField with the fixed text "Date" and the no-op EmptyCallback as its click
     * handler.
     */
    object DateLabelComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (!(changed and 11 == 2 && composer.skipping)) {
                val mutableLiveData = MutableLiveData<String>()
                mutableLiveData.value = "Date"
                DateField(
                    mutableLiveData,
                    EmptyCallback,
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Despite its name, it renders a coloured primary button labelled "TITLE" with 24 dp of
     * horizontal padding, and pressing it does nothing.
     */
    object TitleTextComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (!(changed and 11 == 2 && composer.skipping)) {
                ButtonComposables.PrimaryButtonWithColors(
                    Modifier.padding(
                        horizontal = 24.dp
                    ),
                    PrimaryButtonModel(
                        "TITLE",
                        null,
                        false,
                        false,
                        EmptyClickAction
                    ),
                    composer = composer,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Renders a plain PrimaryButton labelled "TITLE", matching TitleTextComposable except that it
     * uses no colour variant and calls EmptyDismissAction.
     */
    object SubtitleTextComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (!(changed and 11 == 2 && composer.skipping)) {
                ButtonComposables.PrimaryButton(
                    Modifier.padding(
                        horizontal = 24.dp
                    ),
                    PrimaryButtonModel(
                        "TITLE",
                        null,
                        false,
                        false,
                        EmptyDismissAction
                    ),
                    composer = composer,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Builds the full card with fixed heading texts and the four lambdas above, which fill the
     * time, date and two button slots of DateTimeCard.
     */
    object PreBookingScreenComposable : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if (!(changed and 11 == 2 && composer.skipping)) {
                DateTimeCard(
                    "Prebook a vehicle",
                    "Select a time and date",
                    timeLabelLambda,
                    dateLabelLambda,
                    titleLambda,
                    subtitleLambda,
                    composer,
                    224694
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
