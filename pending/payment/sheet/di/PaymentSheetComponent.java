/*
 * Wires the payment sheet object graph by hand from four caller values: a dv.b_2 configuration,
 * two Function0 sources and a Context. Each of these values becomes an InstanceFactory. Every
 * later field except cache is wrapped in DoubleCheck, so it is built lazily once per component and
 * then shared. Each field is assigned before any later line that passes it on.
 */
package payment.sheet.di;

import android.content.Context;

import java.util.Locale;
import java.util.Set;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function0;

public final class PaymentSheetComponent {
    public InstanceFactory configuration;
    public InstanceFactory publishableKeyProvider;
    public InstanceFactory stripeAccountIdProvider;
    public InstanceFactory context;
    public Provider<pz.f_2> workContext;
    public Provider<Set<String>> paymentMethodTypes;
    /**
     * Unlike the Provider fields, cache comes straight from bw.b_2.a and is not wrapped in
     * DoubleCheck.
     */
    public bw.b_2 cache;
    public Provider<Boolean> flag;
    public Provider<iu.c_2> logger;
    public Provider<pu.c_2> requestExecutor;
    public Provider<bw.q_2> repository;
    public Provider<nx.a_2> errorReporter;
    public Provider<Locale> locale;
    public Provider<pu.e_2> packageInfoHolder;
    public Provider<jw.b_2> eventReporter;
    public Provider<iv.e_2> interactor;
    public Provider<su.c_2> themeDefaults;
    public Provider<fv.e_2> paymentOptions;
    public Provider<ev.e_2> presenter;

    public PaymentSheetComponent(dv.b_2 configuration, Function0 publishableKeyProvider, Function0 stripeAccountIdProvider, Context context) {
        this.configuration = InstanceFactory.create(configuration);
        this.publishableKeyProvider = InstanceFactory.create(publishableKeyProvider);
        this.stripeAccountIdProvider = InstanceFactory.create(stripeAccountIdProvider);
        this.context = InstanceFactory.create(context);
        // This must run before the cache, executor and repository wiring below, because those
        // lines read this field when they run.
        this.workContext = DoubleCheck.provider(ErrorReporterProvider.ErrorReporterHolder.INSTANCE);
        Provider typesProvider = this.paymentMethodTypes = DoubleCheck.provider(SupportedTypesProvider.SupportedTypesHolder.INSTANCE);
        this.cache = bw.b_2.a(this.context, this.publishableKeyProvider, typesProvider);
        Provider flagProvider = this.flag = DoubleCheck.provider(DefaultFlagProvider.FlagHolder.INSTANCE);
        // Assigning logger inside the call sets it before pu.k_2.a reads it. Its mode comes from
        // flag, which is always false, so ModeProvider yields iu.c_2.a_2.b.
        pu.k_2 executorFactory = pu.k_2.a(this.logger = DoubleCheck.provider(new ModeProvider(flagProvider)), this.workContext);
        Provider executorProvider = this.requestExecutor = DoubleCheck.provider(new ExecutorProvider(executorFactory));
        this.repository = DoubleCheck.provider(iv.d_2.a(this.context, this.publishableKeyProvider, this.workContext, this.paymentMethodTypes, this.cache, executorProvider, this.logger));
        // errorReporter holds the nx.d_2 that ApiRequestProvider builds from logger and
        // workContext.
        this.errorReporter = DoubleCheck.provider(new ApiRequestProvider(this.logger, this.workContext));
        // The interactor receives a null locale when LocaleProvider finds none.
        this.locale = DoubleCheck.provider(LocaleProvider.LocaleHolder.INSTANCE);
        Provider packageInfoProvider = this.packageInfoHolder = DoubleCheck.provider(new PackageInfoProvider(this.context, this.publishableKeyProvider));
        Provider eventReporterProvider = this.eventReporter = DoubleCheck.provider(new pu.k_2(this.requestExecutor, packageInfoProvider, 1));
        this.interactor = DoubleCheck.provider(new iv.d_2(this.publishableKeyProvider, this.stripeAccountIdProvider, this.repository, this.errorReporter, this.workContext, this.locale, eventReporterProvider, 0));
        Provider themeProvider = this.themeDefaults = DoubleCheck.provider(ThemeProvider.ThemeHolder.INSTANCE);
        Provider paymentOptionsProvider = this.paymentOptions = DoubleCheck.provider(fv.b_2.a(this.requestExecutor, this.cache, this.eventReporter, this.workContext, this.logger, themeProvider));
        // presenter is assigned last because it takes interactor, paymentOptions and
        // eventReporter, which must already be set.
        this.presenter = DoubleCheck.provider(new ev.d_2(this.configuration, this.interactor, paymentOptionsProvider, this.eventReporter));
    }
}
