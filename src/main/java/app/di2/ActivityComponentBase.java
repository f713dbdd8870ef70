/*
 * Marker base for the generated component: it collects the application injector and the entry
 * points that context, view and service helpers look up on it.
 */
package app.di2;

import di.contexts.ContextWrapperUtils;
import di.managers.ServiceComponentEntryPoints;
import di.managers.ViewComponentEntryPoints;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ApplicationInjector, ContextWrapperUtils.ContextEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, ViewComponentEntryPoints.ViewEntryPoint, ServiceComponentEntryPoints.ServiceEntryPoint, GeneratedComponent {
}
