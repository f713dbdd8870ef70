/*
 * Supplies a Google Pay PaymentsClient for dependency injection: each get reads the launcher
 * config and the client factory from their providers and asks the factory for a client bound to
 * the config's environment.
 */
package googlepay.factory;

import googlepayments.PaymentsClientFactory;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;

import daggerchecks.ProvisionChecks;
import daggerinternal.Factory;
import daggerinternal.ProviderOf;
import inject.Provider;

public final class PaymentsClientProvider implements Factory {
    public final Provider<GooglePayLauncher.Config> googlePayConfigProvider;
    public final Provider<PaymentsClientFactory> paymentsClientFactoryProvider;

    public PaymentsClientProvider(ProviderOf googlePayConfigProvider, ProviderOf paymentsClientFactoryProvider) {
        this.googlePayConfigProvider = googlePayConfigProvider;
        this.paymentsClientFactoryProvider = paymentsClientFactoryProvider;
    }

    @Override
    public final Object get() {
        GooglePayLauncher.Config googlePayConfig = this.googlePayConfigProvider.get();
        PaymentsClientFactory paymentsClientFactory = this.paymentsClientFactoryProvider.get();
        PaymentsClient client = paymentsClientFactory.create(googlePayConfig.environment);
        // A null client from the factory fails here with an exception rather than being handed to
        // injected code.
        ProvisionChecks.checkNotNullFromProvides(client);
        return client;
    }

}
