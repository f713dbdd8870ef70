/*
 * Base type for service components: it carries the service injector and the generated component
 * manager.
 */
package app.di2;

import app.service.ServiceInjector;
import di.internal.GeneratedComponentManager;

public abstract class ServiceComponentBase implements ServiceInjector, GeneratedComponentManager {
}
