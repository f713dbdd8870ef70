package app.di2;

import di.contexts.ContextWrapperUtils;
import di.managers.ServiceComponentEntryPoints;
import di.managers.ViewComponentEntryPoints;
import di.internal.GeneratedComponentManager;

public abstract class ActivityComponentBase implements ApplicationInjector, ContextWrapperUtils.ContextEntryPoint, ViewComponentEntryPoints.ViewEntryPoint, ServiceComponentEntryPoints.ServiceEntryPoint, GeneratedComponentManager {
}
