/*
 * Creates a new DefaultReturnUrl from the package name of the provided Context on every get. A
 * null Context or a null package name fails its check.
 */
package payment.di;

import android.content.Context;

import binding.Factory;

import binding.InstanceProvider;

import inject.Provider;

import provider.DefaultReturnUrl;

import runtime.Intrinsics;

public final class PackageNameProvider implements Factory {
    public final Provider<Context> contextProvider;

    public PackageNameProvider(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // The package name comes from the Context itself, so the URL follows whichever app context
        // the provider returns.
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        return new DefaultReturnUrl(packageName);
    }
}
