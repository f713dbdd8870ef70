/*
 * Activity-result callback whose kind, fixed at construction, decides how target is used: kind 0
 * treats it as a LoginActionProvider whose value is a one-argument function given the result, and
 * any other kind treats it as a 3DS2 transaction activity.
 */
package stripe.callback;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import activityresult.ActivityResultCallback;
import functions.Function1;
import kotlinsupport.Intrinsics;
import provider.ThreeDsResult;
import runtime.LoginActionProvider;

public final class StripeResultCallback implements ActivityResultCallback {
   public final int kind;
   public final Object target;

   public StripeResultCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch (this.kind) {
      case 0:
         Function1 callback = (Function1)((LoginActionProvider)this.target).getValue();
         callback.invoke(result);
         return;

      default:
         Stripe3ds2TransactionActivity activity = (Stripe3ds2TransactionActivity)this.target;
         ThreeDsResult challengeResult = (ThreeDsResult)result;
         int requestCode = Stripe3ds2TransactionActivity.REQUEST_CODE;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // A null challenge result throws here, before the activity's onChallengeResult is
         // reached.
         Intrinsics.checkNotNull(challengeResult);
         activity.onChallengeResult(challengeResult);
      }
   }
}
