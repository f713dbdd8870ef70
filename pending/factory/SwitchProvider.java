/*
 * Supplies one of three values, picked by the variant fixed at construction. Variant 0 gives the
 * first default locale or null, variant 1 gives the background dispatcher, and any other variant
 * gives a new empty LinkedHashMap.
 */
package factory;

import app.compat.AppHelpers;

import java.util.LinkedHashMap;
import java.util.Locale;

import binding.Factory;

import payment.di.PaymentModule;

import localization.LocaleListHolder;

import dispatch.Dispatchers;

import scheduler.Dispatcher;

import preconditions.BuildersKt;

public final class SwitchProvider implements Factory {
    /**
     * Chooses the branch in get; create always passes 1.
     */
    public final int variant;

    public final Object module;

    public SwitchProvider(Object module, int variant) {
        this.variant = variant;
        this.module = module;
    }

    public static SwitchProvider create(AppHelpers appHelpers) {
        return new SwitchProvider(appHelpers, 1);
    }

    @Override
    public final Object get() {
        // Each branch first casts module to its expected type and calls getClass, so a null or
        // mismatched module throws before a value is built.
        switch (this.variant) {
            case 0: {
                ((LocaleSource) this.module).getClass();
                LocaleListHolder localeList = LocaleListHolder.getDefault();
                boolean empty = localeList.isEmpty();
                Locale locale = null;
                // An empty locale list becomes null, so the result is null instead of a get(0) on
                // an empty list.
                if (empty) {
                    localeList = null;
                }
                return localeList != null ? localeList.get(0) : locale;
            }
            case 1: {
                ((AppHelpers) this.module).getClass();
                Dispatcher dispatcher = Dispatchers.BACKGROUND;
                BuildersKt.checkProvided(dispatcher);
                return dispatcher;
            }
            // Every variant other than 0 or 1 ends here, and each call returns a new map.
            default: {
                ((PaymentModule) this.module).getClass();
                return new LinkedHashMap<>();
            }
        }
    }
}
