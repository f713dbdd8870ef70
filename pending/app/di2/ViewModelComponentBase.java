package app.di2;

import di.entrypoint.HiltEntryPoint;

import di.managers.ActivityComponentEntryPoints;
import di.managers.ViewComponentEntryPoints;
import di.internal.GeneratedComponentManager;

public abstract class ViewModelComponentBase implements HiltEntryPoint, ActivityComponentEntryPoints.ActivityEntryPoint, ViewComponentEntryPoints.ViewWithFragmentEntryPoint, GeneratedComponentManager {
}
