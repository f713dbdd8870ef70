/*
 * Adapts a Function0 to a Provider whose get invokes the function and returns its value cast to
 * String. The kind field picks a branch of the switch, but every branch does the same null check,
 * call and cast, so the result does not depend on kind.
 */
package app.payments;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.view.CardNumberEditText;

import inject.Provider;

import functions.Function0;

import checks.Intrinsics;

public final class StringProviderGetter implements Provider {
    public final int kind;
    public final Function0 provider;

    public StringProviderGetter(Function0 function0, int i) {
        this.kind = i;
        this.provider = function0;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Function0 function0 = this.provider;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                // A non-null result that is not a String fails at this cast with
                // ClassCastException.
                return (String) function0.invoke();
            case 1:
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                return (String) function0.invoke();
            case 2: {
                int stability = PaymentAnalyticsRequestFactory.stability;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                return (String) function0.invoke();
            }
            default: {
                int stability = CardNumberEditText.stability;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                return (String) function0.invoke();
            }
        }
    }
}
