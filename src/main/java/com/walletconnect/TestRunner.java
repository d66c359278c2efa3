package com.walletconnect;

import org.junit.runner.Description;
import org.junit.runner.Runner;
import org.junit.runner.notification.RunNotifier;

/** JUnit's Runner as the runner builders return it; hands on to the real runner it wraps. */
public class TestRunner extends Runner {
    /**
     * The wrapped runner; description and run both go straight to it, so JUnit reports exactly
     * what it reports.
     */
    public final Runner runner;

    public TestRunner(Runner runner) {
        this.runner = runner;
    }

    @Override
    public Description getDescription() {
        return runner.getDescription();
    }

    @Override
    public void run(RunNotifier notifier) {
        runner.run(notifier);
    }
}
