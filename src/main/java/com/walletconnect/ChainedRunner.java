package com.walletconnect;

import java.util.ArrayList;
import java.util.List;

/**
 * Task that runs a delegate and then runs every cleanup with the shared context, so cleanups run
 * whether or not the delegate fails.
 */
public final class ChainedRunner extends MergedTask {
    public final MergedTask delegate;
    public final List<CleanupAction> cleanups;
    public final Object context;

    public ChainedRunner(MergedTask delegate, List<CleanupAction> cleanups, Object context) {
        super(6);
        this.delegate = delegate;
        this.cleanups = cleanups;
        this.context = context;
    }

    @Override
    public final void evaluate() {
        runWithCleanupsAttached(delegate, cleanups, context);
    }

    /**
     * Runs the delegate task and then invokes every cleanup, also when the task failed. All
     * failures are collected; a single one is rethrown as it is, several are thrown together.
     */
    private static void runWithCleanupsAttached(
            MergedTask delegate, List<CleanupAction> cleanups, Object context) {
        // Holds the delegate's failure first, then each cleanup failure in list order.
        List<Throwable> suppressions = new ArrayList<>();
        run:
        {
            try {
                delegate.evaluate();
            } catch (Throwable e) {
                try {
                    suppressions.add(e);
                } finally {
                    // Cleanups still run if recording the failure throws. A failing cleanup never
                    // stops the ones after it.
                    for (CleanupAction cleanup : cleanups) {
                        try {
                            cleanup.perform(context);
                        } catch (Throwable e2) {
                            suppressions.add(e2);
                        }
                    }
                }
                // Skips the second loop, so each cleanup runs once per evaluation.
                break run;
            }
            for (CleanupAction cleanup : cleanups) {
                try {
                    cleanup.perform(context);
                } catch (Throwable e2) {
                    suppressions.add(e2);
                }
            }
        }

        // reads a static of the failure helper, which loads that class
        int code = FailureSupport.code;
        if (suppressions.isEmpty()) {
            return;
        }
        if (suppressions.size() == 1) {
            throw sneakyThrow(suppressions.get(0));
        }
        throw new CompositeFailure(suppressions);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
