package com.walletconnect;

import junit.framework.Test;

import org.junit.internal.runners.JUnit38ClassRunner;

/** JUnit's JUnit38ClassRunner: runs a JUnit 3 suite. */
public final class JUnit3SuiteRunner extends TestRunner {
    /**
     * The JUnit 3 suite is adapted so TestRunner can drive it as a JUnit 4 runner.
     */
    public JUnit3SuiteRunner(Test test) {
        super(new JUnit38ClassRunner(test));
    }
}
