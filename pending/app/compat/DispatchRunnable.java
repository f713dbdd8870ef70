/*
 * Packs a branch number and two untyped objects into one Runnable, so that many small deferred
 * callbacks can share a single class. run() switches on kind, casts target and argument to the
 * types that branch expects, and performs that step on whatever thread executes it. The branches
 * cover fragment and view bookkeeping, database table-change notification, completing futures and
 * tasks, thread setup, in-app navigation and error-reporting upkeep. The instance holds no state
 * beyond its three final fields. Callers must pair kind with matching object types, because a
 * mismatch only shows up as a ClassCastException when run() executes.
 */
package app.compat;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.k_2$a;
import androidx.room.k_2$b;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import io.sentry.SpotlightIntegration;
import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.android.core.SentryPerformanceProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import addfavourite.AddFavouriteCoordinator;
import app.events.Action;
import app.prebooking.SytaTraAuthorizationFragmentArgs;
import async.AsyncResult;
import background.BackgroundTask;
import background.IntentHandlerService;
import booking.FavouriteActionsCoordinator;
import booking.FavouriteCoordinator;
import booking.PrebookingCoordinator;
import components.DeferredProvider;
import coupons.ManageCouponsCoordinator;
import deferred.PendingHandler;
import dispatch.ElementForwarder;
import extensions.NavigationExtensions;
import app.di2.FavouriteActionsDirections;
import flows.FlowCoordinator;
import futures.SettableResult;
import inject.ValueProvider;
import navhost.NavHosts;
import navigation.GraphInflater;
import navigation.NavigationController;
import navigation.NavigationGraph;
import results.StrategyResult;
import strategy.Strategy;
import threads.ThreadConfig;
import app.payment6.CompatActivity;
import workers.WorkerLog;

/**
 * Runs one of several deferred actions, selected by {@code kind}, on the given target and argument.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 2 and 5, and any value outside 0–28, match no case and
     * fall through to the default branch, which writes the tags cache.
     */
    public final int kind;

    /**
     * Its expected type depends on kind, and so does its role. Usually it is the receiver, but in
     * case 9 it is the command to run, and in cases 18 and 19 it is the favourite being navigated
     * to.
     */
    public final Object target;

    /**
     * Also cast per branch. Case 12 passes it through uncast to the consumer, and case 27 passes
     * it to the integration.
     */
    public final Object argument;

    /**
     * No validation happens here. A wrong kind, or an object of the wrong type, fails only when
     * run() casts it.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Completes worker.C in one of two ways. If worker.B is set, C is set directly to a new b_2
     * result. Otherwise C is set to follow innerFuture, so it completes whenever innerFuture does.
     */
    private void setInnerFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        AsyncResult innerFuture = (AsyncResult) argument;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
        // Holding worker.A makes reading B and writing C one atomic step, so B cannot change
        // between the check and the completion.
        synchronized (worker.A) {
            if (worker.B) {
                SettableResult<androidx.work.c_2.a_2> future = worker.C;
                Intrinsics.checkNotNullExpressionValue(future, "future");
                String tag = WorkerLog.TAG;
                future.set(new androidx.work.c_2.a_2.b_2());
            } else {
                worker.C.setFuture(innerFuture);
            }
        }
    }

    /**
     * Installs value as the provider's delegate once. It then hands the value to the handler that
     * was pending before.
     */
    private void provideValue() {
        DeferredProvider provider = (DeferredProvider) target;
        ValueProvider value = (ValueProvider) argument;
        // Any second call throws here before anything changes, because delegate is no longer the
        // NOT_PROVIDED marker.
        if (provider.delegate != DeferredProvider.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        PendingHandler pending;
        // The pending handler is detached and the delegate is set under the provider's monitor.
        // Code synchronizing on the provider therefore sees either the old pair or the new pair,
        // never a mix.
        synchronized (provider) {
            pending = provider.pending;
            provider.pending = null;
            provider.delegate = value;
        }
        // The handler runs after the lock is released. Its work therefore does not hold the
        // provider's monitor.
        pending.handle(value);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The work is left entirely to the static handler, which receives the delegate and
                // the sparse array.
                TranslationDelegate.ResponseHandler.handle((TranslationDelegate) target, (LongSparseArray) argument);
                return;
            case 1:
                {
                    androidx.constraintlayout.motion.widget.c_2 helper =
                            (androidx.constraintlayout.motion.widget.c_2) target;
                    View[] views = (View[]) argument;
                    // A value of -1 for p or q disables that pass. Otherwise every view gets
                    // tagged under key p with the current System.nanoTime() value, and its tag
                    // under key q is cleared to null.
                    if (helper.p != -1) {
                        for (View view : views) {
                            view.setTag(helper.p, System.nanoTime());
                        }
                    }
                    if (helper.q != -1) {
                        for (View view : views) {
                            view.setTag(helper.q, null);
                        }
                    }
                    return;
                }
            case 3:
                {
                    androidx.fragment.app.e_2.g_2 this$0 = (androidx.fragment.app.e_2.g_2) target;
                    ViewGroup container = (ViewGroup) argument;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(container, "$container");
                    // Only operations whose fragment currently has a view are handed to d_2.g
                    // together with the container. Fragments without a view are skipped.
                    for (androidx.fragment.app.e_2.h_2 operationInfo : this$0.c) {
                        androidx.fragment.app.o0_2.c_2 operation = operationInfo.a;
                        View view = operation.c.getView();
                        if (view != null) {
                            androidx.appcompat.widget.d_2.g(operation.a, view, container);
                        }
                    }
                    return;
                }
            case 4:
                {
                    androidx.fragment.app.o0_2 fragmentManager = (androidx.fragment.app.o0_2) target;
                    androidx.fragment.app.o0_2.b_2 operation = (androidx.fragment.app.o0_2.b_2) argument;
                    Intrinsics.checkNotNullParameter(fragmentManager, "this$0");
                    Intrinsics.checkNotNullParameter(operation, "$operation");
                    // The operation is removed from both collections b and c, so no reference to
                    // it stays in either one.
                    fragmentManager.b.remove(operation);
                    fragmentManager.c.remove(operation);
                    return;
                }
            case 6:
                {
                    androidx.lifecycle.l_2 dispatcher = (androidx.lifecycle.l_2) target;
                    Runnable command = (Runnable) argument;
                    Intrinsics.checkNotNullParameter(dispatcher, "this$0");
                    Intrinsics.checkNotNullParameter(command, "$runnable");
                    // offer() returns false instead of blocking when the queue d cannot take the
                    // command. That case is turned into an IllegalStateException, so the command
                    // is never silently dropped.
                    if (!dispatcher.d.offer(command)) {
                        throw new IllegalStateException("cannot enqueue any more runnables");
                    }
                    // a() is called only after the command is queued, so the processing step can
                    // see it.
                    dispatcher.a();
                    return;
                }
            case 7:
                {
                    androidx.profileinstaller.ProfileInstallerInitializer initializer =
                            (androidx.profileinstaller.ProfileInstallerInitializer) target;
                    android.content.Context appContext = (android.content.Context) argument;
                    initializer.getClass();
                    // On API 28 and above, the main-looper Handler comes from the b_2 helper.
                    // Older versions construct a plain Handler on the main looper.
                    android.os.Handler handler = android.os.Build.VERSION.SDK_INT >= 28
                            ? ProfileInstallerInitializer.b_2.a(android.os.Looper.getMainLooper())
                            : new android.os.Handler(android.os.Looper.getMainLooper());
                    // max(1000, 1) is always 1000, so nextInt yields 0–999. The delay therefore
                    // falls between 5000 and 5999 ms; for example, a draw of 420 gives 5420 ms.
                    int middleDelayMs = 5000 + new java.util.Random()
                            .nextInt(java.lang.Math.max(1000, 1));
                    handler.postDelayed(new androidx.activity.d_2(appContext, 11), middleDelayMs);
                    return;
                }
            case 8:
                {
                    androidx.room.k_2 this$0 = (androidx.room.k_2) target;
                    String[] tables = (String[]) argument;
                    int ignored = k_2$b.e;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(tables, "$tables");
                    androidx.room.i_2 tracker = this$0.b;
                    // The tables are passed on as a copy, so the observers receive an array
                    // separate from the caller's.
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    tracker.getClass();
                    Intrinsics.checkNotNullParameter(tableNames, "tables");
                    // Notifies every registered observer except the ones of type k_2$a.
                    synchronized (tracker.j) {
                        // The whole iteration runs while holding tracker.j. The return sits inside
                        // that block, so the lock is released when the method exits.
                        Iterator<Map.Entry<androidx.room.i_2.c_2, androidx.room.i_2.d_2>> iterator = tracker.j.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<androidx.room.i_2.c_2, androidx.room.i_2.d_2> entry = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                            androidx.room.i_2.c_2 observer = entry.getKey();
                            androidx.room.i_2.d_2 wrapper = entry.getValue();
                            observer.getClass();
                            if (!(observer instanceof k_2$a)) {
                                wrapper.b(tableNames);
                            }
                        }
                        return;
                    }
                }
            case 9:
                {
                    Runnable command = (Runnable) target;
                    androidx.room.s_2 this$0 = (androidx.room.s_2) argument;
                    Intrinsics.checkNotNullParameter(command, "$command");
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The finally block makes this$0.a() run even when the command throws. The
                    // exception still propagates after a() returns.
                    try {
                        command.run();
                    } finally {
                        this$0.a();
                    }
                    return;
                }
            case 10:
                setInnerFuture();
                return;
            case 11:
                {
                    Function1 onSuccess = (Function1) target;
                    Strategy checkoutUrl = (Strategy) argument;
                    Intrinsics.checkNotNullParameter(onSuccess, "$callback");
                    Intrinsics.checkNotNullParameter(checkoutUrl, "$strategy");
                    // The strategy is wrapped in a StrategyResult before the callback receives it.
                    // The callback never sees the bare Strategy.
                    onSuccess.invoke(new StrategyResult(checkoutUrl));
                    return;
                }
            case 12:
                {
                    ElementForwarder operation = (ElementForwarder) target;
                    Intrinsics.checkNotNullParameter(operation, "this$0");
                    Object eventListener = argument;
                    Intrinsics.checkNotNullParameter(eventListener, "$element");
                    // The element is forwarded unchanged to the forwarder's consumer.
                    operation.consumer.accept(eventListener);
                    return;
                }
            case 13:
                {
                    JobInfoSchedulerService job = (JobInfoSchedulerService) target;
                    JobParameters params = (JobParameters) argument;
                    int ignored = JobInfoSchedulerService.v;
                    // Passing false to jobFinished tells the Android JobScheduler that this job
                    // does not want to be rescheduled.
                    job.jobFinished(params, false);
                    return;
                }
            case 14:
                provideValue();
                return;
            case 15:
                {
                    ThreadConfig this$0 = (ThreadConfig) target;
                    Runnable command = (Runnable) argument;
                    // The priority and the optional StrictMode policy are applied to the thread
                    // currently executing run(), before the command runs. The command therefore
                    // inherits both settings. A null policy leaves the thread's current policy
                    // unchanged.
                    android.os.Process.setThreadPriority(this$0.priority);
                    android.os.StrictMode.ThreadPolicy threadPolicy = this$0.threadPolicy;
                    if (threadPolicy != null) {
                        android.os.StrictMode.setThreadPolicy(threadPolicy);
                    }
                    command.run();
                    return;
                }
            case 16:
                {
                    IntentHandlerService backgroundService = (IntentHandlerService) target;
                    Intent delegatedIntent = (Intent) argument;
                    backgroundService.getClass();
                    // The intent goes to the static handler. The service instance is only
                    // null-checked through getClass().
                    IntentHandlerService.handleIntent(delegatedIntent);
                    return;
                }
            case 17:
                {
                    BackgroundTask operation = (BackgroundTask) target;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                    operation.getClass();
                    try {
                        // Whatever call() returns becomes the task's result. Any Exception becomes
                        // the task's failure. An Error is not caught, so it escapes with the task
                        // still incomplete.
                        taskCompletionSource.setResult(operation.call());
                        return;
                    } catch (Exception exception) {
                        taskCompletionSource.setException(exception);
                        return;
                    }
                }
            case 18:
                {
                    DomainFavourite favourite = (DomainFavourite) target;
                    FavouriteActionsCoordinator coordinator = (FavouriteActionsCoordinator) argument;
                    Intrinsics.checkNotNullParameter(favourite, "$favourite");
                    Intrinsics.checkNotNullParameter(coordinator, "this$0");
                    // The favourite is wrapped in directions and sent to the favourite-actions
                    // graph id through the navigation extension. Without a navigator, nothing
                    // happens.
                    FavouriteActionsDirections directions = new FavouriteActionsDirections(favourite);
                    NavigationController navigator = coordinator.getNavigator();
                    if (navigator != null) {
                        NavigationExtensions.navigate(navigator, com.belronex.fleetcars.R.id.nav_graph_booking_favourite_actions, directions);
                    }
                    return;
                }
            case 19:
                {
                    FavouriteCoordinator coordinator = (FavouriteCoordinator) argument;
                    DomainFavourite favourite = (DomainFavourite) target;
                    Intrinsics.checkNotNullParameter(favourite, "$favourite");
                    Intrinsics.checkNotNullParameter(coordinator, "this$0");
                    // This branch differs from case 18: it hands the directions straight to the
                    // navigator instead of going through a graph id.
                    FavouriteActionsDirections directions = new FavouriteActionsDirections(favourite);
                    NavigationController navigator = coordinator.getNavigator();
                    if (navigator != null) {
                        navigator.navigate(directions);
                    }
                    return;
                }
            case 20:
                {
                    PrebookingCoordinator coordinator = (PrebookingCoordinator) target;
                    Action action = (Action) argument;
                    Intrinsics.checkNotNullParameter(coordinator, "this$0");
                    Intrinsics.checkNotNullParameter(action, "$it");
                    // Without an activity, or when the nav-host lookup throws
                    // IllegalArgumentException or IllegalStateException, the controller stays null
                    // and the branch does nothing.
                    CompatActivity activity = coordinator.activityProvider.getActivity();
                    NavigationController authorizationNavigator = null;
                    if (activity != null) {
                        try {
                            authorizationNavigator =
                                    NavHosts.findController(activity, com.belronex.fleetcars.R.id.activity_booking_nav_host);
                        } catch (IllegalArgumentException | IllegalStateException ignored) {
                        }
                    }
                    if (authorizationNavigator != null) {
                        SytaTraAuthorizationFragmentArgs directions =
                                new SytaTraAuthorizationFragmentArgs(
                                        ((Action.SytaTraAuthorization) action).bookingId);
                        Bundle bundle = new Bundle();
                        // Only the booking id is carried over, under the key bookingId, into the
                        // bundle for the authorization destination.
                        bundle.putString("bookingId", directions.bookingId);
                        authorizationNavigator.navigateTo(com.belronex.fleetcars.R.id.nav_graph_prebooking_action_authorization_required, bundle);
                    }
                    return;
                }
            case 21:
                {
                    FlowCoordinator coordinator = (FlowCoordinator) target;
                    NavigationGraph graph = (NavigationGraph) argument;
                    Intrinsics.checkNotNullParameter(coordinator, "this$0");
                    Intrinsics.checkNotNullParameter(graph, "$graph");
                    NavigationController navigator = coordinator.findNavController();
                    if (navigator != null) {
                        // The graph replaces the current one with no start arguments. Without a
                        // controller, nothing happens.
                        navigator.setGraph(graph, null);
                    }
                    return;
                }
            case 22:
                {
                    ManageCouponsCoordinator this$0 = (ManageCouponsCoordinator) target;
                    NavigationGraph graph = (NavigationGraph) argument;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Intrinsics.checkNotNullParameter(graph, "$it");
                    CompatActivity activity = this$0.activityHolder.getActivity();
                    NavigationController authorizationNavigator = null;
                    if (activity != null) {
                        // Unlike case 20, the lookup exceptions are not caught here, so a missing
                        // nav host makes run() throw.
                        authorizationNavigator = NavHosts.findController(activity, com.belronex.fleetcars.R.id.activity_manage_coupons_flow_nav_host);
                    }
                    if (authorizationNavigator != null) {
                        authorizationNavigator.setGraph(graph, null);
                    }
                    return;
                }
            case 23:
                {
                    AddFavouriteCoordinator coordinator = (AddFavouriteCoordinator) target;
                    Action action = (Action) argument;
                    Intrinsics.checkNotNullParameter(coordinator, "this$0");
                    NavigationController authorizationNavigator = coordinator.getNavigator();
                    if (authorizationNavigator != null) {
                        GraphInflater inflater = authorizationNavigator.getGraphInflater();
                        if (inflater != null) {
                            // The graph is inflated from the first navigator's inflater, and
                            // getNavigator() is then queried again to install it. If either call
                            // returns null, the graph is not set.
                            NavigationGraph graph = inflater.inflate(com.belronex.fleetcars.R.navigation.nav_graph_add_favourite);
                            NavigationController graphNavigator = coordinator.getNavigator();
                            if (graphNavigator != null) {
                                Bundle bundle = null;
                                Action.CreateFavourite createFavourite =
                                        action instanceof Action.CreateFavourite ? (Action.CreateFavourite) action : null;
                                // A bundle is built only for a CreateFavourite action with a
                                // non-null type. In every other case setGraph receives null
                                // arguments.
                                if (createFavourite != null) {
                                    DomainFavouriteType type = createFavourite.favouriteType;
                                    if (type != null) {
                                        bundle = new Bundle();
                                        // The type is stored as Parcelable when that interface
                                        // applies, and as Serializable otherwise. If it is
                                        // neither, the bundle stays empty but non-null.
                                        if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                            bundle.putParcelable("favouriteType", (Parcelable) (Object) type);
                                        } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                            bundle.putSerializable("favouriteType", type);
                                        }
                                    }
                                }
                                graphNavigator.setGraph(graph, bundle);
                            }
                        }
                    }
                    return;
                }
            case 24:
                ((io.sentry.d0_2) target).g(((io.sentry.e3_2) argument).getFlushTimeoutMillis());
                return;
            case 25:
                {
                    SpotlightIntegration spotlightIntegration = (SpotlightIntegration) target;
                    io.sentry.n2_2 envelope = (io.sentry.n2_2) argument;
                    spotlightIntegration.getClass();
                    try {
                        io.sentry.e3_2 options = spotlightIntegration.v;
                        // Missing options throw here. The outer catch logs that exception as a
                        // connection error, and nothing is sent.
                        if (options == null) {
                            throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                        }
                        // A configured connection URL takes priority. Otherwise one of two
                        // built-in stream URLs is chosen by the static flag in f_2.
                        HttpURLConnection connection = SpotlightIntegration.a(
                                options.getSpotlightConnectionUrl() != null
                                        ? spotlightIntegration.v.getSpotlightConnectionUrl()
                                        : (io.sentry.util.f_2.a ? "http://10.0.2.2:8969/stream" : "http://localhost:8969/stream")
                        );
                        // Try-with-resources closes the GZIP stream before the underlying stream,
                        // so the compressed trailer is written before the request body ends.
                        try (OutputStream outputStream = connection.getOutputStream();
                                OutputStream gzip = new GZIPOutputStream(outputStream)) {
                            spotlightIntegration.v.getSerializer().c(envelope, gzip);
                        } catch (Throwable throwable) {
                            // A failure while serializing or compressing is only logged. The
                            // finally block still reads the response and releases the connection.
                            spotlightIntegration.w.b(io.sentry.a3_2.ERROR,
                                    "An exception occurred while submitting the envelope to the Sentry server.", throwable);
                        } finally {
                            // getResponseCode() completes the request. If it throws, the exception
                            // leaves the finally block and reaches the outer catch, and that path
                            // skips the disconnect below.
                            int statusCode = connection.getResponseCode();
                            spotlightIntegration.w.f(io.sentry.a3_2.DEBUG, "Envelope sent to spotlight: %d", statusCode);
                            try {
                                // Closing the response stream may fail, for example on an error
                                // response. That is ignored, and the nested finally still
                                // disconnects.
                                connection.getInputStream().close();
                            } catch (IOException ignored) {
                            } finally {
                                connection.disconnect();
                            }
                        }
                    } catch (Exception exception) {
                        spotlightIntegration.w.b(io.sentry.a3_2.ERROR, "An exception occurred while creating the connection to spotlight.", exception);
                    }
                    return;
                }
            case 26:
                {
                    io.sentry.android.core.b_2 appLifecycleIntegration = (io.sentry.android.core.b_2) target;
                    Activity activity = (Activity) argument;
                    // The activity is handed on through the a.a chain of the integration,
                    // unchanged.
                    appLifecycleIntegration.a.a.a(activity);
                    return;
                }
            case 27:
                {
                    AppLifecycleIntegration lifecycleIntegration = (AppLifecycleIntegration) target;
                    io.sentry.d0_2 hub = (io.sentry.d0_2) argument;
                    // The hub from argument is handed to the integration's a method.
                    lifecycleIntegration.a(hub);
                    return;
                }
            case 28:
                {
                    io.sentry.android.core.o0_2 lifecycleIntegration = (io.sentry.android.core.o0_2) target;
                    AtomicBoolean registered = (AtomicBoolean) argument;
                    lifecycleIntegration.getClass();
                    // compareAndSet lets exactly one run per AtomicBoolean do the teardown. Later
                    // runs with the same flag return without doing anything.
                    if (registered.compareAndSet(false, true)) {
                        SentryPerformanceProvider sentryPerformanceProvider = lifecycleIntegration.y;
                        // Under the provider's monitor, f() is called on tracker.c and tracker.b
                        // of the shared c_2 instance. The lifecycle callbacks are unregistered
                        // only when both the application and the callbacks object are set.
                        synchronized (sentryPerformanceProvider) {
                            io.sentry.android.core.performance.c_2 tracker = io.sentry.android.core.performance.c_2.c();
                            tracker.c.f();
                            tracker.b.f();
                            android.app.Application application = sentryPerformanceProvider.w;
                            if (application != null && sentryPerformanceProvider.x != null) {
                                application.unregisterActivityLifecycleCallbacks(sentryPerformanceProvider.x);
                            }
                        }
                        return;
                    }
                    return;
                }
            default:
                {
                    io.sentry.cache.h_2 cacheHandler = (io.sentry.cache.h_2) target;
                    Map tagsToPersist = (Map) argument;
                    // This branch also catches any kind that has no case of its own. It passes the
                    // tags map to b_2.d together with the cache handler's a value and the
                    // scope-cache directory and tags.json file names.
                    io.sentry.cache.b_2.d(cacheHandler.a, tagsToPersist, ".scope-cache", "tags.json");
                    return;
                }
        }
    }

}
