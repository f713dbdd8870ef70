/*
 * Builds a GooglePayLauncher on demand by pairing the caller's per-launch arguments (coroutine
 * scope, launcher config, ready callback and activity-result launcher) with four shared
 * dependencies taken from the LauncherDependencies module held since construction.
 */
package googlepay.factory;

import android.content.Context;

import androidx.appcompat.widget.ReadyCallback;

import app.di.RequestExecutorConfig;
import googlepayments.GooglePayRequest;
import googlepayments.GooglePayResult;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.LauncherDependencies;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import activityresult.ActivityResultLauncher;
import kotlinxcoroutines.CoroutineScope;
import functions.Function1;

public final class GooglePayLauncherFactory implements GooglePayLauncherCreator {

    public final LauncherDependencies module;

    public GooglePayLauncherFactory(LauncherDependencies module) {
        this.module = module;
    }

    @Override
    public final GooglePayLauncher create(CoroutineScope scope, GooglePayLauncher.Config config, ReadyCallback readyCallback, ActivityResultLauncher activityResultLauncher) {
        // Each call fetches fresh values from the module's providers, so whatever scoping those
        // providers apply decides whether launchers share the context, request function, analytics
        // factory and executor config.
        LauncherDependencies module = this.module;
        Context context = module.contextProvider.get();
        Function1<GooglePayRequest, GooglePayResult> function = module.functionProvider.get();
        PaymentAnalyticsRequestFactory factory = module.analyticsRequestFactoryProvider.get();
        RequestExecutorConfig requestExecutorConfig = module.requestExecutorConfigProvider.get();
        return new GooglePayLauncher(scope, config, readyCallback, activityResultLauncher, context, function, factory, requestExecutorConfig);
    }
}
