package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;

import com.google.android.gms.internal.transportation_consumer.zzajg;
import com.google.android.gms.internal.transportation_consumer.zzbg;
import com.google.android.gms.internal.transportation_consumer.zzbh;
import com.google.android.gms.internal.transportation_consumer.zzbi;
import com.google.android.gms.internal.transportation_consumer.zzbl;
import com.google.android.gms.internal.transportation_consumer.zzfa;
import com.google.android.gms.internal.transportation_consumer.zzfn;
import com.google.android.gms.internal.transportation_consumer.zzfo;
import com.google.android.gms.internal.transportation_consumer.zzgk;
import com.google.android.gms.internal.transportation_consumer.zzgo;
import com.google.android.gms.internal.transportation_consumer.zzi;
import com.google.android.gms.internal.transportation_consumer.zzk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import compat.ContextPermissions;

/**
 * Main interface to the Mobility Consumer SDK, allows the initialization of all resources. When
 * initialization is completed, returns a {@link Task} from where to get the {@link
 * TripModelManager} object used to run trip related operations.
 */
public class ConsumerApi {

  public static final int DEFAULT_FLAGS = 0;
  @SuppressLint("StaticFieldLeak")
  private static volatile ConsumerApi instance;
  private static zzgk crashReporter;

  /** Required device permissions by the current SDK version. */
  private static final String[] REQUIRED_PERMISSIONS = {
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE
  };

  private static final String sessionId = UUID.randomUUID().toString();

  private static final Object lock = new Object();
  private volatile TaskCompletionSource initializationSource;
  private final ServiceConnection serviceConnection = new ConsumerServiceConnection(this);
  private ConsumerService service;
  private AuthTokenFactory authTokenFactory;
  private Context appContext;
  private ConsumerApiOptions options;
  private TripModelManager tripModelManager;
  private zzk clientSession;
  private ExecutorService executorService;

  private ConsumerApi() {}

  public static String getRaltaRaVersion() {
    return "2.1.0";
  }

  /**
   * Returns the {@link Task} generated during {@link ConsumerApi#initialize(Context, String,
   * AuthTokenFactory)}.
   *
   * @return A {@link Task} that, when successful, provides the singleton instance of the {@link
   *     ConsumerApi} object.
   */
  public static Task<ConsumerApi> getInstance() {
    try {
      ensureInstance();
      return getInitializationTask();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Initializes the SDK library using the specified parameters.
   *
   * @param context the application context.
   * @param authTokenFactory the token factory used for vending auth tokens.
   * @param options the options for this API.
   * @return A {@link Task} that, when successful, provides the singleton instance of the {@link
   *     ConsumerApi} object.
   */
  public static Task<ConsumerApi> initialize(
      Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    context.getClass(); // ensure non-null.
    authTokenFactory.getClass(); // ensure non-null.
    options.getClass(); // ensure non-null.

    try {
      ensureInstance();
      new Handler(Looper.getMainLooper())
          .post(new InitializeRunnable(context, authTokenFactory, options));

      zzfn.zza(zzfo.CONSUMER, getRaltaRaVersion(), null);
      // Create the crash reporter.
      crashReporter =
          new zzgk(
              context.getApplicationContext(),
              zzgo.CONSUMER,
              getRaltaRaVersion(),
              zzi.zza());
      crashReporter.zza();
      zzfa.zza(
          context.getApplicationContext(),
          getRaltaRaVersion(),
          Build.FINGERPRINT,
          crashReporter);

      return getInitializationTask();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Enables or disables abnormal termination reporting.
   *
   * @param enabled whether abnormal termination reporting should be enabled.
   */
  public static void setAbnormalTerminationReportingEnabled(boolean enabled) {
    try {
      zzgk.zzc(enabled);
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Initializes the SDK library using the specified parameters.
   *
   * @param context the application context.
   * @param providerId the providerId that consumes Consumer Api.
   * @param authTokenFactory the token factory used for vending auth tokens.
   * @return A {@link Task} that, when successful, provides the singleton instance of the {@link
   *     ConsumerApi} object.
   */
  public static Task<ConsumerApi> initialize(
      Context context, String providerId, AuthTokenFactory authTokenFactory) {
    try {
      ConsumerApiOptions options =
          ConsumerApiOptions.builder().setProviderId(providerId).build();
      return initialize(context, authTokenFactory, options);
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  public static Task getInitializationTask() {
    TaskCompletionSource source;
    synchronized (lock) {
      source = instance.initializationSource;
    }
    return source == null ? null : source.getTask();
  }

  public static void configureClient(
      Context context,
      zzajg interceptor,
      String providerId,
      String fleetEngineAddress,
      String sessionId,
      AuthTokenFactory authTokenFactory) {
    zzbh builder = zzbl.zza();
    builder.zza(providerId);
    builder.zzb(fleetEngineAddress);
    builder.zzd(sessionId);
    builder.zzc(context);

    zzbi component = zzbg.zza(builder.zze()).zzd();
    zzk clientSession = component.zzb();
    clientSession.zzb(authTokenFactory);

    instance.tripModelManager = component.zza();
    instance.clientSession = clientSession;
    instance.executorService = component.zzc();
  }

  /**
   * Binds the {@link ConsumerService} to the current {@link ConsumerApi} initialized instance and
   * returns the initialization task.
   */
  public static Task bindConsumerService(
      Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    Task task = getInitializationTask();
    if (task == null) {
      return null;
    }
    context = context.getApplicationContext();
    instance.authTokenFactory = authTokenFactory;
    instance.appContext = context;

    if (!task.isComplete()) {
      Intent intent = new Intent(context, ConsumerService.class);
      instance.options = options;
      if (!context.bindService(intent, instance.serviceConnection, Context.BIND_AUTO_CREATE)) {
        context.unbindService(instance.serviceConnection);
        synchronized (lock) {
          if (instance.initializationSource != null) {
            instance.initializationSource.setException(
                new AndroidRuntimeException(
                    "Failed to initialize the ConsumerApi instance. Please call cleanUp() and"
                        + " retry calling initialize() to proceed."));
          }
        }
      }
    }

    return getInitializationTask();
  }

  /**
   * Cleans up any in-process resources used for the creation of the {@link
   * TripModelManager}.
   */
  public void cleanUp() {
    try {
      if (service != null) {
        // clear initialization task
        synchronized (lock) {
          initializationSource = null;
        }

        Context context = appContext;
        Objects.requireNonNull(context);
        context.unbindService(serviceConnection);
      }

      if (crashReporter != null) {
        crashReporter.zzb();
      }

      zzbg.zze();
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /**
   * Returns a list of permissions, based on the specified {@param appContext}. that are not
   * granted to the SDK.
   *
   * @return a string {@list} of permissions.
   */
  public List<String> getMissingPermissions() {
    try {
      List<String> permissions = new ArrayList<>();

      if (appContext != null) {
        for (String requiredPermission : REQUIRED_PERMISSIONS) {
          int permission = ContextPermissions.checkSelfPermission(appContext, requiredPermission);
          if (permission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(requiredPermission);
          }
        }
      }

      return permissions;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /** Returns an instance of {@link TripModelManager} using the current provider initialization. */
  public TripModelManager getTripModelManager() {
    try {
      return tripModelManager;
    } catch (Error | RuntimeException e) {
      zzfa.zzb(e);
      throw e;
    }
  }

  /*
   * Returns the session id generated when the class is loaded.
   */
  public static String getSessionId() {
    return sessionId;
  }

  public static Object getLock() {
    return lock;
  }

  public static ConsumerApi getExistingInstance() {
    return instance;
  }

  /** Makes sure that the instance and its initialization source exist. */
  private static void ensureInstance() {
    synchronized (lock) {
      // Makes sure the initialization source exists in the case of cleanUp()
      // clearing it and Instance is not null.
      if (instance == null || instance.initializationSource == null) {
        if (instance == null) {
          instance = new ConsumerApi();
        }
        if (instance.initializationSource == null) {
          instance.initializationSource = new TaskCompletionSource();
        }
      }
    }
  }

  public final TaskCompletionSource getInitializationSource() {
    return initializationSource;
  }

  /** Clears the initializationSource field. */
  public final void clearInitializationSource(TaskCompletionSource obj) {
    initializationSource = null;
  }

  public final ConsumerService getService() {
    return service;
  }

  public final void setService(ConsumerService service) {
    this.service = service;
  }

  public final AuthTokenFactory getAuthTokenFactory() {
    return authTokenFactory;
  }

  public final Context getAppContext() {
    return appContext;
  }

  public final ConsumerApiOptions getOptions() {
    return options;
  }

  public final TripModelManager getModelManager() {
    return tripModelManager;
  }

  public final zzk getClientSession() {
    return clientSession;
  }

  public final ExecutorService getExecutorService() {
    return executorService;
  }
}
