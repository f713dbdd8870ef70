/*
 * Builds a pu.e_2 from the app's PackageManager, its PackageInfo, its package name and two lazily
 * read sources. The context and key function come from providers and are null-checked first. The
 * package lookup is wrapped so that any Throwable becomes a null PackageInfo instead of escaping
 * get().
 */
package payment.sheet.di;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.inject.Provider;

import app.payments.g0_2;
import dagger.internal.Factory;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.di.r_2;

public final class PackageInfoProvider implements Factory {
    public final Provider<Context> context;
    public final Provider<Function0<String>> publishableKeyProvider;

    public PackageInfoProvider(dagger.internal.Provider context, dagger.internal.Provider publishableKeyProvider) {
        this.context = context;
        this.publishableKeyProvider = publishableKeyProvider;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        Function0<String> publishableKeyProvider = this.publishableKeyProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(publishableKeyProvider, "publishableKeyProvider");
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // A null package name becomes the empty string, so pu.e_2 always receives a non-null name.
        String packageInfoProvider = packageName == null ? "" : packageName;
        Object packageInfo;
        // getPackageInfo with flags 0 throws NameNotFoundException when the package is not
        // installed; the catch turns that, or any other Throwable, into a Kotlin Result failure
        // value.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            packageInfo = ResultKt.createFailure(e);
        }
        // A failed lookup yields no package info
        PackageInfo info = (PackageInfo) (packageInfo instanceof Result.Failure ? null : packageInfo);
        // The key function is wrapped in g0_2, and the context in an r_2 behind a kind 0
        // DelegatingProvider, whose get() calls r_2.a() each time it is asked.
        g0_2 keyProvider = new g0_2(publishableKeyProvider, 1);
        r_2 contextProvider = new r_2(context);
        DelegatingProvider delegatingProvider = new DelegatingProvider(contextProvider, 0);
        return new pu.e_2(packageManager, info, packageInfoProvider, keyProvider, delegatingProvider);
    }
}
