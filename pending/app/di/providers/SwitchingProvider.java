/*
 * Builds one of two objects on demand from seven injected providers, and an integer switch id
 * fixed at construction picks which one. On each get() call, all seven providers are read in slot
 * order and each value is cast to the type the chosen constructor expects, then passed
 * positionally. Id 0 builds an ApiRepository. Any other id reads the same seven slots with
 * different types and builds com.stripe.android.networking.a_2. Any throwable raised while
 * resolving or constructing is rethrown as it is, without being wrapped.
 */
package app.di.providers;

import android.content.Context;

import app.di.RequestExecutorConfig;

import network.NetworkClient;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import logging.Logger;

import java.util.Locale;
import java.util.Set;

import factory.Factory;
import factory.ProviderOf;

import provider.Provider;

import errors.ErrorReporter;

import work.WorkContext;

import functions.Function0;

import appinfo.AppInfo;

public final class SwitchingProvider implements Factory {
    /**
     * Picks the branch in get(): 0 builds ApiRepository, and any other value, such as 1 or -3,
     * falls to the default branch.
     */
    public final int switchId;
    /**
     * What each provider slot must yield depends on switchId. For example, provider1 must return a
     * Function0 when the id is 0 but a Context otherwise; a mismatched type fails with
     * ClassCastException at the cast inside get().
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;

    public SwitchingProvider(
            ProviderOf publishableKeyProvider,
            ProviderOf stripeAccountIdProvider,
            ProviderOf stripeNetworkClient,
            ProviderOf errorReporterProvider,
            ProviderOf workContextProvider,
            ProviderOf localeProvider,
            ProviderOf defaultAppInfoProvider,
            int switchId
    ) {
        this.switchId = switchId;
        this.provider1 = publishableKeyProvider;
        this.provider2 = stripeAccountIdProvider;
        this.provider3 = stripeNetworkClient;
        this.provider4 = errorReporterProvider;
        this.provider5 = workContextProvider;
        this.provider6 = localeProvider;
        this.provider7 = defaultAppInfoProvider;

    }

    /**
     * Always passes 0, so instances made here always build an ApiRepository; the other branch is
     * reachable only through the constructor.
     */
    public static SwitchingProvider create(
            ProviderOf publishableKeyProvider,
            ProviderOf stripeAccountIdProvider,
            ProviderOf stripeNetworkClient,
            ProviderOf errorReporterProvider,
            ProviderOf workContextProvider,
            ProviderOf localeProvider,
            ProviderOf defaultAppInfoProvider
    ) {
        return new SwitchingProvider(
                publishableKeyProvider,
                stripeAccountIdProvider,
                stripeNetworkClient,
                errorReporterProvider,
                workContextProvider,
                localeProvider,
                defaultAppInfoProvider,
                0
        );
    }

    @Override
    public final Object get() {
        try {
            // Providers are resolved anew on every call, so get() returns a new object each time
            // rather than caching one.
            switch (this.switchId) {
                case 0: {
                    // Slot order matters: provider1 through provider7 map, in order, to the seven
                    // ApiRepository constructor arguments.
                    final Function0 publishableKeyProvider = (Function0)this.provider1.get();
                    final Function0 stripeAccountIdProvider = (Function0)this.provider2.get();
                    final NetworkClient stripeNetworkClient = (NetworkClient) this.provider3.get();
                    final ErrorReporter errorReporterProvider = (ErrorReporter) this.provider4.get();
                    final WorkContext workContextProvider = (WorkContext)this.provider5.get();
                    final Locale localeProvider = (Locale)this.provider6.get();
                    final AppInfo defaultAppInfoProvider = (AppInfo)this.provider7.get();

                    return new ApiRepository(
                            publishableKeyProvider,
                            stripeAccountIdProvider,
                            stripeNetworkClient,
                            errorReporterProvider,
                            workContextProvider,
                            localeProvider,
                            defaultAppInfoProvider
                    );
                }
                default: {
                    // Here the same slots are reused with other types, so provider1 must supply a
                    // Context and provider4 a Set.
                    final Context contextProvider = (Context) this.provider1.get();
                    final Function0 publishableKeyProvider = (Function0) this.provider2.get();
                    final WorkContext workContextProvider = (WorkContext) this.provider3.get();
                    final Set setOfClass = (Set) this.provider4.get();
                    final PaymentAnalyticsRequestFactory eventParamBuilder = (PaymentAnalyticsRequestFactory) this.provider5.get();
                    final RequestExecutorConfig paramBuilder = (RequestExecutorConfig) this.provider6.get();
                    final Logger logger = (Logger) this.provider7.get();

                    return new com.stripe.android.networking.a_2(
                            contextProvider,
                            publishableKeyProvider,
                            workContextProvider,
                            setOfClass,
                            eventParamBuilder,
                            paramBuilder,
                            logger
                    );
                }
            }
        } catch (Throwable t) {
            // rethrow never returns normally; the outer throw only lets the compiler accept that
            // get() does not fall through. The exception that actually propagates is the original
            // throwable, still of its own type.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and checked exceptions also
        // leave get() without being declared or wrapped.
        throw (T) thrown;
    }
}
