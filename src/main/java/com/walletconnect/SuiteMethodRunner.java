package com.walletconnect;

import org.junit.internal.runners.SuiteMethod;

/** JUnit's SuiteMethod: runs the suite a class's static suite() returns. */
public final class SuiteMethodRunner extends TestRunner {
    /**
     * SuiteMethod throws when the class has no usable static suite(), hence Throwable.
     */
    public SuiteMethodRunner(Class<?> testClass) throws Throwable {
        super(new SuiteMethod(testClass));
    }
}
