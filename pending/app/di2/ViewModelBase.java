package app.di2;

import di.internal.GeneratedComponentManager;
import di.lifecycle.ViewModelProviderFactory;

public abstract class ViewModelBase implements ViewModelProviderFactory.ViewModelMapEntryPoint, GeneratedComponentManager {
}
