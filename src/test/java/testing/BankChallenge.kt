package testing

import android.app.Activity
import android.content.Intent
import com.stripe.android.PaymentIntents
import org.robolectric.Shadows.shadowOf

/**
 * Plays the card's bank for the challenge (3-D Secure) that the Stripe stand-in starts from [activity] when a payment is
 * confirmed: the challenge page hands its request back as the result (what the bank answers is the Stripe stand-in's
 * PaymentIntents state). Waits for the challenge to start; other activities the screen started before it are passed over.
 */
fun completeBankChallenge(activity: Activity, resultCode: Int = Activity.RESULT_OK) {
    var challenge: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
    idleUntil {
        while (challenge == null) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: break
            if (next.intent.action == PaymentIntents.ACTION_AUTHENTICATE) challenge = next
        }
        challenge != null
    }
    shadowOf(activity).receiveResult(challenge!!.intent, resultCode, Intent(challenge!!.intent).takeIf { resultCode == Activity.RESULT_OK })
}
