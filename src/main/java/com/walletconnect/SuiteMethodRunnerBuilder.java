/*
 * Returns a SuiteMethodRunner for classes that have a public no-argument suite method, and null
 * otherwise.
 */
package com.walletconnect;

/**
 * 为声明了 suite() 方法的测试类构建运行器。
 */
public final class SuiteMethodRunnerBuilder extends RunnerBuilderBase {
    @Override
    public final TestRunner buildRunner(Class<?> testClass) throws Throwable {
        try {
            testClass.getMethod("suite");
        } catch (NoSuchMethodException e) {
            return null;
        }
        return new SuiteMethodRunner(testClass);
    }
}
