/*
 * Builds a JUnit 3 suite runner for any class that extends TestCase and returns null for any other
 * class.
 */
package com.walletconnect;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public final class JUnit3RunnerBuilder extends TestRunnerBuilder {
    @Override
    public final TestRunner runnerForClass(Class<?> testClazz) {
        if (TestCase.class.isAssignableFrom(testClazz)) {
            // TestSuite(Class) gathers the class's public test* methods as separate tests.
            return new JUnit3SuiteRunner(new TestSuite(testClazz.asSubclass(TestCase.class)));
        } else {
            return null;
        }
    }
}
