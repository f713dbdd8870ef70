/*
 * Holds four composable lambdas for the pairing finalization screen, each built once by
 * composableLambdaInstance with its own fixed key and tracked set to false. Two of them look up a
 * string resource through the composer and pass it to n8_2.b. The other two resolve a drawable
 * resource through d_2.a and pass the result to h3_2.a. Every lambda runs the same skip check
 * before any of this, so a group whose flags report no change is closed without being run again.
 */
package app.pairing.finalization

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.getStringResource
import com.belronex.fleetcars.R
import m0.h3_2
import m0.n8_2
import e2.d_2

object PairingComposables {

    /**
     * Destination field lambda, which uses the pair_pay_destination_field_input string as the
     * first argument to n8_2.b.
     */
    val pairPayDestinationFieldContent = composableLambdaInstance(
        key = 296467086,
        block = object : Function2<Composer?, Int?, Unit>{
            override fun invoke(composer: Composer?, value: Int?) {
                // Both arguments are force-unwrapped, so a null composer or flag value throws
                // here. When the flags masked with 0x0B equal 0x02 and the composer reports
                // skipping, skipToGroupEnd closes the group and the body is not run. For example,
                // flags 0x02 while skipping are skipped, but flags 0x06 still run the body.
                if ((value!! and 0x0B) == 0x02 && composer!!.skipping) {
                    composer!!.skipToGroupEnd()
                    return
                } else {
                    // Only the first argument and the composer vary. Every other argument is a
                    // fixed null, zero, false or constant integer, identical across both text
                    // lambdas.
                    n8_2.b(
                        getStringResource(R.string.pair_pay_destination_field_input, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x0001FFFE
                    )
                }
            }
        },
        tracked = false
    )

    /**
     * Destination icon lambda, which resolves ic_destination through d_2.a with the composer and
     * passes it as the first argument to h3_2.a.
     */
    val destinationIconContent = composableLambdaInstance(-1939893940, block = object : Function2<Composer?, Int?, Unit> {
        override fun invoke(composer: Composer?, value: Int?) {
            if ((value!! and 0x0B) == 0x02 && composer!!.skipping) {
                composer!!.skipToGroupEnd()
                return
            } else {
                // The trailing 0x38 and 0x0C are fixed and shared with the arrow icon lambda.
                h3_2.a(
                    d_2.a(R.drawable.ic_destination, composer),
                    null,
                    null,
                    0L,
                    composer,
                    0x38,
                    0x0C
                )
            }
        }
    }, tracked = false)

    /**
     * Title lambda, the same as the destination field apart from using the
     * payment_methods_screen_title string.
     */
    val paymentMethodsTitleContent = composableLambdaInstance(1345350661, block = object : Function2<Composer?, Int?, Unit> {
        override fun invoke(composer: Composer?, value: Int?) {
            if ((value!! and 0x0B) == 0x02 && composer!!.skipping) {
                composer!!.skipToGroupEnd()
                return
            } else {
                n8_2.b(
                    getStringResource(R.string.payment_methods_screen_title, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    0x0001FFFE
                )
            }
        }
    }, tracked = false)

    /**
     * Arrow icon lambda, the same as the destination icon apart from using ic_arrow_down.
     */
    val arrowDownIconContent = composableLambdaInstance(-1143596318, block = object : Function2<Composer?, Int?, Unit> {
        override fun invoke(composer: Composer?, value: Int?) {
            if ((value!! and 0x0B) == 0x02 && composer!!.skipping) {
                composer!!.skipToGroupEnd()
                return
            } else {
                h3_2.a(
                    d_2.a(R.drawable.ic_arrow_down, composer),
                    null,
                    null,
                    0L,
                    composer,
                    0x38,
                    0x0C
                )
            }
        }
    }, tracked = false)
}
