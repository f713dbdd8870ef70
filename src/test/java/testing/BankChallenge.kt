package testing

import android.app.Activity
import android.content.Intent
import org.robolectric.Shadows.shadowOf

/**
 * Plays the card's bank for the challenge (3-D Secure) that the Stripe stand-in starts from [activity] when a payment is
 * confirmed: the challenge page hands its request back as the result (what the bank answers is the Stripe stand-in's
 * PaymentIntents state). Waits for the challenge to start.
 */
fun completeBankChallenge(activity: Activity) {
    idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val challenge = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(challenge.intent, Activity.RESULT_OK, Intent(challenge.intent))
}
