/*
 * Holds the BaseApplication as a plain Context, which ApplicationProvider reads to derive the
 * Application.
 */
package app.module;

import android.content.Context;

import app.di2.BaseApplication;

public final class ContextModule {

    public final Context context;

    public ContextModule(BaseApplication applicationContext){
        this.context = applicationContext;
    }
}
