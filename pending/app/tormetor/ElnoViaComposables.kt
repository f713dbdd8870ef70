/*
 * Holds composable lambdas for content that changes with animation. One shows a count badge and
 * one shows either a driver label or a loading animation; both take a nullable target. A third
 * lambda builds a detail screen from fixed sample data with handlers that do nothing.
 */
package app.tormetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belronex.core.domain.model.payment.CardBrand
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R

/**
 * A null count shows nothing. A count of 3 shows a badge with 3.
 */
val animatedCountContent: @Composable
        (AnimatedContentScope.(Int?, Composer, Int) -> Unit) =
        { count, composer, _ ->
            count?.let {
                countBadge(count = it, composer = composer, changed = 0)
            }
        }

val animatedDriverContent: @Composable
        (AnimatedContentScope.(PaymentItemModel?, Composer, Int) -> Unit) =
        { driver, composer, _ ->
            if (driver != null) {
                // Each branch has its own replaceable group, so moving between the driver view and
                // the loading view does not mix their remembered state.
                composer.startReplaceableGroup(-906733179)
                LabelItem(
                    null, driver, null, labelItemSize, false, null, null, 2,
                    composer,
                    12610624,
                    101,
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-906732867)
                // While no driver is present, a loading animation is shown in the theme's neutral
                // colour.
                LoadingAnimation(
                    color = LocalPassengerColors.current.neutral,
                    repeatCount = 10,
                    poolWidth = 0,
                    delayBetweenRound = 0f,
                    composer = composer,
                    changed = 48,
                    changedN1 = 12,
                )
                composer.endReplaceableGroup()
            }
        }

/**
 * This uses fixed sample values and no-op handlers. Its changed mask also includes DomainCard's
 * stability value, shifted left by 15.
 */
val tripCompletedPreview: @Composable (Composer, Int) -> Unit = { composer, _ ->
    DetailScreen(
        title = "Enjoy your trip!",
        subtitle = "Your driver is completing a trip nearby.",
        driverDetails = DriverDetailsInfoModel(
            1,
            "Travis Bickle",
            "Travis",
            "Bickle",
            "https://assets.example/images/consumergeneral/driver.png",
            null,
            "Vehicle ID: 12345",
            "Skoda Octavia - Black",
            "Driver ID: 679764",
        ),
        card = CellModel(label = "Tip: ", value = "$1"),
        options = listOf(
            OptionCellModel(
                R.drawable.ic_cancel, "Cancel",
                BadgeModel(), EmptyAction,
            ),
            OptionCellModel(
                R.drawable.ic_driver_call, "Phone",
                BadgeModel(), NoOpAction,
            ),
        ),
        domainCard = DomainCard(id = "1", lastFourDigits = "1234", brand = CardBrand.VISA),
        onCardSelected = NoOpEventHandler,
        composer = composer,
        changed = 0x180036 or (DomainCard.`$stable` shl 15),
        changedN1 = 128,
    )
}
