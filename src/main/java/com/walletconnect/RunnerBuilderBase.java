package com.walletconnect;

import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

/** JUnit's RunnerBuilder whose build step is named buildRunner. */
public abstract class RunnerBuilderBase extends RunnerBuilder {
    public abstract TestRunner buildRunner(Class<?> testClass) throws Throwable;

    @Override
    public Runner runnerForClass(Class<?> testClass) throws Throwable {
        // buildRunner's TestRunner is returned as the Runner JUnit asks for, so it must extend
        // Runner.
        return buildRunner(testClass);
    }
}
