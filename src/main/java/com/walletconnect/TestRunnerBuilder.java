package com.walletconnect;

import org.junit.runners.model.RunnerBuilder;

/** JUnit's RunnerBuilder, returning the copies' TestRunner. */
public abstract class TestRunnerBuilder extends RunnerBuilder {
    /**
     * Narrows JUnit's return type so builders hand back the wrapping TestRunner directly.
     */
    @Override
    public abstract TestRunner runnerForClass(Class<?> testClass) throws Throwable;
}
