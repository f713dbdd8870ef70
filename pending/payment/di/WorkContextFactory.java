/*
 * Builds a new WorkContextHolder from a Context, a boolean flag and a WorkContext on every get.
 * All three providers are called before the null checks.
 */
package payment.di;

import android.content.Context;

import binding.Factory;

import binding.InstanceProvider;

import binding.ProviderOf;

import inject.Provider;

import coroutines.WorkContext;

import work.WorkContextHolder;

import runtime.Intrinsics;

public final class WorkContextFactory implements Factory {
    public final Provider<Context> contextProvider;

    public final Provider<Boolean> flagProvider;

    public final Provider<WorkContext> workContextProvider;

    public WorkContextFactory(InstanceProvider contextProvider, ProviderOf flagProvider, ProviderOf workContextProvider) {
        this.contextProvider = contextProvider;
        this.flagProvider = flagProvider;
        this.workContextProvider = workContextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Unboxing here throws on a null flag, before the labeled checks on the other two values.
        boolean flag = this.flagProvider.get().booleanValue();
        WorkContext workContext = this.workContextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workContext, "workContext");
        // Each call returns a new holder, even when the providers return the same instances.
        return new WorkContextHolder(context, flag, workContext);
    }
}
