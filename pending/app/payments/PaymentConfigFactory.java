/*
 * Builds a new ElnoViaItem on each get call. It resolves three providers and checks that none of
 * their values is null. It then invokes the two key suppliers at once and wraps their results in
 * ApiCredentials, together with a flag taken from the wallet configuration's country code.
 */
package app.payments;

import com.stripe.android.googlepaylauncher.GooglePayOptions;

import java.util.Locale;

import app.locales.Factory;
import app.locales.InstanceProvider;
import app.locales.ProviderOf;

import inject.Provider;

import functions.Function0;

import checks.Intrinsics;

import text.StringUtils;

public final class PaymentConfigFactory implements Factory {
    public PaymentConfigFactory(ProviderOf publishableKeyProvider, InstanceProvider stripeAccountIdProvider, ProviderOf googlePayConfigProvider) {
        this.publishableKeyProvider = publishableKeyProvider;
        this.stripeAccountIdProvider = stripeAccountIdProvider;
        this.googlePayConfigProvider = googlePayConfigProvider;
    }

    @Override
    public final Object get() {
        Function0<String> publishableKeyFunction = this.publishableKeyProvider.get();
        Function0<String> stripeAccountIdFunction = this.stripeAccountIdProvider.get();
        GooglePayOptions.Config googlePayConfig = this.googlePayConfigProvider.get();
        Object companion = ElnoViaItem.Companion;
        Intrinsics.checkNotNullParameter(publishableKeyFunction, "publishableKeyProvider");
        Intrinsics.checkNotNullParameter(stripeAccountIdFunction, "stripeAccountIdProvider");
        Intrinsics.checkNotNullParameter(googlePayConfig, "googlePayConfig");
        // Both suppliers run during this call, so the credentials hold whatever values they return
        // now, not values from any later call.
        String publishableKey = publishableKeyFunction.invoke();
        String stripeAccountId = stripeAccountIdFunction.invoke();
        // The flag is the result of comparing countryCode with Locale.JAPAN.getCountry(), which is
        // "JP", with true passed as the third argument.
        return new ElnoViaItem(new ApiCredentials(publishableKey, stripeAccountId), StringUtils.equals(googlePayConfig.countryCode, Locale.JAPAN.getCountry(), true));
    }

    public final Provider<Function0<String>> publishableKeyProvider;
    public final Provider<Function0<String>> stripeAccountIdProvider;
    public final Provider<GooglePayOptions.Config> googlePayConfigProvider;
}
