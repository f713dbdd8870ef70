package app.di2;

import app.compat.AppHelpers;

import android.app.Application;

import androidx.activity.g0_2;

import app.actions.CoroutineIntrinsics;

import app.config.EmptyMarkerA;
import app.config.EmptyMarkerB;
import app.config.EmptyMarkerA0;
import app.config.EmptyMarkerB0;
import app.config.EmptyMarkerC0;
import app.config.EmptyMarkerD0;
import app.config.EmptyMarkerG0;
import app.config.EmptyMarkerH0;
import app.config.EmptyMarkerI;
import app.config.EmptyMarkerL;
import app.config.EmptyMarkerN;
import app.config.EmptyMarkerP;
import app.config.EmptyMarkerQ;
import app.config.EmptyMarkerS;
import app.config.EmptyMarkerT;
import app.config.EmptyMarkerX;
import app.config.EmptyMarkerY;
import app.module.ContextModule;
import app.util.CommonUtils;
import app.support.BookingLogHelper;
import app.support.SupportHelper;
import app.collect.CollectionsUtil;
import app.runtime.ComposeRuntimeError;
import app.builders.BuildersKt;
import app.viewmodelutils.ViewModelKt;
import app.extensions.ExtensionHolder;
import app.modules.ModuleG;
import di.managers.ApplicationComponentManager;
import di.managers.ComponentSupplier;
import di.internal.GeneratedComponentManagerHolder;

import com.belronex.passengerapp.PassengerAppApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() { // from class: app.di2.BaseApplication.1
        @Override // di.managers.ComponentSupplier
        public final AppComponent createComponent() {
            BaseApplication baseApplication = BaseApplication.this;
            ContextModule contextModule = new ContextModule(baseApplication);
            CoroutineIntrinsics coroutineIntrinsics = new CoroutineIntrinsics();
            AppHelpers appHelpers = new AppHelpers();
            EmptyMarkerA emptyMarkerA = new EmptyMarkerA();
            ComposeRuntimeError composeRuntimeError = new ComposeRuntimeError();
            EmptyMarkerB emptyMarkerB = new EmptyMarkerB();
            AppHelpers appHelpers2 = new AppHelpers();
            BuildersKt buildersKt = new BuildersKt();
            EmptyMarkerI emptyMarkerI = new EmptyMarkerI();
            EmptyMarkerL emptyMarkerL = new EmptyMarkerL();
            EmptyMarkerN emptyMarkerN = new EmptyMarkerN();
            EmptyMarkerP emptyMarkerP = new EmptyMarkerP();
            EmptyMarkerQ emptyMarkerQ = new EmptyMarkerQ();
            ExtensionHolder extensionHolder = new ExtensionHolder();
            ViewModelKt viewModelKt = new ViewModelKt();
            EmptyMarkerS emptyMarkerS = new EmptyMarkerS();
            CommonUtils commonUtils = new CommonUtils();
            EmptyMarkerT emptyMarkerT = new EmptyMarkerT();
            g0_2 activityModule = new g0_2();
            ComposeRuntimeError composeRuntimeError2 = new ComposeRuntimeError();
            BuildersKt buildersKt2 = new BuildersKt();
            EmptyMarkerX emptyMarkerX = new EmptyMarkerX();
            ModuleG moduleG = new ModuleG();
            EmptyMarkerY emptyMarkerY = new EmptyMarkerY();
            BuildersKt buildersKt3 = new BuildersKt();
            EmptyMarkerA0 emptyMarkerA0 = new EmptyMarkerA0();
            EmptyMarkerB0 emptyMarkerB0 = new EmptyMarkerB0();
            BookingLogHelper bookingLogHelper = new BookingLogHelper();
            CommonUtils commonUtils2 = new CommonUtils();
            EmptyMarkerC0 emptyMarkerC0 = new EmptyMarkerC0();
            EmptyMarkerD0 emptyMarkerD0 = new EmptyMarkerD0();
            BookingLogHelper bookingLogHelper2 = new BookingLogHelper();
            CollectionsUtil collectionsUtil = new CollectionsUtil();
            EmptyMarkerG0 emptyMarkerG0 = new EmptyMarkerG0();
            EmptyMarkerH0 emptyMarkerH0 = new EmptyMarkerH0();
            SupportHelper supportHelper = new SupportHelper();
            return new AppComponent(coroutineIntrinsics, appHelpers, emptyMarkerA, composeRuntimeError, emptyMarkerB, appHelpers2, contextModule, buildersKt, emptyMarkerI, emptyMarkerL, emptyMarkerN, emptyMarkerP, emptyMarkerQ, extensionHolder, viewModelKt, emptyMarkerS, commonUtils, emptyMarkerT, activityModule, composeRuntimeError2, buildersKt2, emptyMarkerX, moduleG, emptyMarkerY, buildersKt3, emptyMarkerA0, emptyMarkerB0, bookingLogHelper, commonUtils2, emptyMarkerC0, emptyMarkerD0, bookingLogHelper2, collectionsUtil, emptyMarkerG0, emptyMarkerH0, supportHelper);
        }
    });

    @Override // di.internal.GeneratedComponentManagerHolder
    public final Object getGeneratedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) getGeneratedComponent()).inject((PassengerAppApplication) this);
        }
        super.onCreate();
    }
}
