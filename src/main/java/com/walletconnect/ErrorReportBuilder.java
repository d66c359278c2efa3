/*
 * Turns a throwable and its cause chain into a list of ExceptionModel objects, one per throwable,
 * each holding the class name, message and stack frames converted to FrameModel objects. The
 * constructor only checks and stores the context, helper and config objects. The static
 * buildExceptionModels uses none of them and can be called without an instance.
 */
package com.walletconnect;

import android.content.Context;

import ir.metrix.sentry.model.ExceptionModel;
import ir.metrix.sentry.model.FrameModel;
import ir.metrix.sentry.model.StackTraceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReportBuilder {

    public final Context context;

    public final DeviceIdHelper deviceIdHelper;

    public final CommonDeviceInfoHelper commonDeviceInfoHelper;

    public final DeviceInfoProvider deviceInfoProvider;

    public final ApplicationInfoHelper applicationInfoHelper;

    public final NetworkCourier networkCourier;

    public final MetrixConfig metrixConfig;

    /**
     * Each dependency is checked before any field is set, so a null argument fails here with the
     * parameter's name instead of later at first use.
     */
    public ErrorReportBuilder(Context context, DeviceIdHelper deviceIdHelper, CommonDeviceInfoHelper commonDeviceInfoHelper, DeviceInfoProvider deviceInfoProvider, ApplicationInfoHelper applicationInfoHelper, NetworkCourier networkCourier, MetrixConfig metrixConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceIdHelper, "deviceIdHelper");
        Intrinsics.checkNotNullParameter(commonDeviceInfoHelper, "commonDeviceInfoHelper");
        Intrinsics.checkNotNullParameter(deviceInfoProvider, "deviceInfoProvider");
        Intrinsics.checkNotNullParameter(applicationInfoHelper, "applicationInfoHelper");
        Intrinsics.checkNotNullParameter(networkCourier, "networkCourier");
        Intrinsics.checkNotNullParameter(metrixConfig, "metrixConfig");
        this.context = context;
        this.deviceIdHelper = deviceIdHelper;
        this.commonDeviceInfoHelper = commonDeviceInfoHelper;
        this.deviceInfoProvider = deviceInfoProvider;
        this.applicationInfoHelper = applicationInfoHelper;
        this.networkCourier = networkCourier;
        this.metrixConfig = metrixConfig;
    }

    /**
     * Returns the models outermost first. For example, an exception caused by an IOException that
     * has no cause yields two models, the outer exception then the IOException.
     */
    public static ArrayList buildExceptionModels(Throwable th) {
        // Collect the throwable and at most four of its causes
        ArrayList stack = new ArrayList();
        // The do-while always adds the input itself before testing anything, and the loop stops at
        // the first null cause or once five throwables are held, so a chain of eight keeps only
        // the first five.
        do {
            stack.add(th);
            th = th.getCause();
            if (th == null) {
                break;
            }
        } while (stack.size() < 5);

        Iterable iter = stack;
        ArrayList res = new ArrayList(CollectionHelpers.sizeOrTen(iter));
        Iterator iterator = ((List<Throwable>) iter).iterator();
        while (iterator.hasNext()) {
            Throwable th2 = (Throwable) iterator.next();
            // getCanonicalName returns null for anonymous and local classes and getMessage may be
            // null; both are passed to the model unchanged.
            String exceptionType = th2.getClass().getCanonicalName();
            String message = th2.getMessage();
            StackTraceElement[] stacks = th2.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stacks, "ex.stackTrace");
            // Frames keep getStackTrace order, with the most recent call first.
            ArrayList stackFrames = new ArrayList(stacks.length);
            for (StackTraceElement st : stacks) {
                stackFrames.add(new FrameModel(st.getClassName(), st.getClassName(), st.isNativeMethod(), st.getMethodName(), st.getLineNumber()));
            }
            res.add(new ExceptionModel(exceptionType, message, (String) null, new StackTraceModel(stackFrames), 4, null));
        }
        return res;
    }
}
