/*
 * Fetches ten dependencies and passes them to PaymentLauncher.Companion.create, then returns the
 * launcher after a provided-value check. Every provider is called once per get, so each call
 * builds a new launcher. All values are resolved before any null check runs, so a provider that
 * fails throws before validation starts.
 */
package payment.di;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Map;
import java.util.Set;

import binding.Factory;

import binding.InstanceProvider;

import binding.ProviderOf;

import inject.Provider;

import payments.PaymentLauncher;

import coroutines.WorkContext;

import preconditions.BuildersKt;

import functions.Function0;

import runtime.Intrinsics;

public final class PaymentConfigFactory implements Factory {
    /**
     * Its getClass call in get only serves as a null check; the module adds nothing to the
     * launcher.
     */
    public final PaymentModule module;

    public final Provider<Context> contextProvider;

    /**
     * Passed as the first of the three booleans to create.
     */
    public final Provider<Boolean> flagProvider;

    public final Provider<WorkContext> workContextProvider;

    public final Provider<WorkContext> uiContextProvider;

    /**
     * Its null check uses the label threeDs1IntentReturnUrlMap.
     */
    public final Provider<Map<String, String>> returnUrlMapProvider;

    public final Provider<PaymentAnalyticsRequestFactory> analyticsRequestFactoryProvider;

    public final Provider<Function0<String>> publishableKeyProvider;

    public final Provider<Set<String>> productUsageProvider;

    /**
     * Passed second among the booleans.
     */
    public final Provider<Boolean> secondFlagProvider;

    /**
     * Passed last among the booleans, and the only dependency supplied through an
     * InstanceProvider.
     */
    public final Provider<Boolean> thirdFlagProvider;

    public PaymentConfigFactory(PaymentModule module, ProviderOf contextProvider, ProviderOf flagProvider,
            ProviderOf workContextProvider, ProviderOf uiContextProvider, ProviderOf returnUrlMapProvider,
            ProviderOf analyticsRequestFactoryProvider, ProviderOf publishableKeyProvider,
            ProviderOf productUsageProvider, ProviderOf secondFlagProvider, InstanceProvider thirdFlagProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
        this.workContextProvider = workContextProvider;
        this.uiContextProvider = uiContextProvider;
        this.returnUrlMapProvider = returnUrlMapProvider;
        this.analyticsRequestFactoryProvider = analyticsRequestFactoryProvider;
        this.publishableKeyProvider = publishableKeyProvider;
        this.productUsageProvider = productUsageProvider;
        this.secondFlagProvider = secondFlagProvider;
        this.thirdFlagProvider = thirdFlagProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // booleanValue unboxes right away, so a null Boolean from any of the three flag providers
        // throws here and not in a labeled check.
        boolean flag = this.flagProvider.get().booleanValue();
        WorkContext workContext = this.workContextProvider.get();
        WorkContext uiContext = this.uiContextProvider.get();
        Map<String, String> returnUrlMap = this.returnUrlMapProvider.get();
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = this.analyticsRequestFactoryProvider.get();
        Function0<String> keyProvider = this.publishableKeyProvider.get();
        Set<String> productUsage = this.productUsageProvider.get();
        boolean secondFlag = this.secondFlagProvider.get().booleanValue();
        boolean thirdFlag = this.thirdFlagProvider.get().booleanValue();
        // Runs after all ten providers have been called, so a null module still lets every
        // provider run first.
        this.module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workContext, "workContext");
        Intrinsics.checkNotNullParameter(uiContext, "uiContext");
        Intrinsics.checkNotNullParameter(returnUrlMap, "threeDs1IntentReturnUrlMap");
        Intrinsics.checkNotNullParameter(paymentAnalyticsRequestFactory, "paymentAnalyticsRequestFactory");
        Intrinsics.checkNotNullParameter(keyProvider, "publishableKeyProvider");
        Intrinsics.checkNotNullParameter(productUsage, "productUsage");
        // The argument order differs from the fetch order: the analytics factory comes before the
        // URL map, and product usage comes before the two work contexts.
        PaymentLauncher launcher = PaymentLauncher.Companion.create(context, paymentAnalyticsRequestFactory, returnUrlMap, productUsage, workContext, uiContext, keyProvider, flag, secondFlag, thirdFlag);
        // A null launcher from create is rejected here and not returned.
        BuildersKt.checkProvided(launcher);
        return launcher;
    }
}
