/*
 * Reports a test class that failed to initialize. The constructor expands the given throwable into
 * its causes. run reports each cause as an initializationError test that is started, failed and
 * finished. getDescription lists one matching child per cause under the class description.
 */
package com.walletconnect;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public final class InitializationErrorRunner extends ModuleType {
    public final Class<?> testClass;
    public final List<Throwable> causes;

    public InitializationErrorRunner(Class<?> cls, Throwable th) {
        if (cls != null) {
            this.testClass = cls;
            List<Throwable> list = getCauses(th);
            // When getCauses returns null, as it does for an AssumptionFailure, the original
            // throwable becomes the single cause.
            this.causes = list != null ? list : Arrays.asList(th);
        } else {
            throw new NullPointerException("Test class cannot be null");
        }
    }

    /**
     * Unwraps InvocationTargetException recursively. A MultipleFailures yields its failures list,
     * an AssumptionFailure yields null, and any other throwable is wrapped in a one-element list.
     */
    public static List getCauses(Throwable th) {
        if (th instanceof InvocationTargetException) {
            return getCauses(th.getCause());
        }
        if (th instanceof MultipleFailures) {
            return ((MultipleFailures) th).failures;
        }
        if (!(th instanceof AssumptionFailure)) {
            return Arrays.asList(th);
        }
        return null;
    }

    @Override
    public final void run(TestNotifier testNotifier) {
        for (Throwable th : causes) {
            // For a class com.example.FooTest the name is
            // initializationError(com.example.FooTest), identical for every cause.
            Description description = new Description(testClass, String.format("%s(%s)", "initializationError", testClass.getName()));
            testNotifier.fireTestStarted(description);
            testNotifier.fireTestFailures(testNotifier.listeners, Arrays.asList(new Failure(description, th)));
            testNotifier.fireTestFinished(description);
        }
    }

    @Override
    public final Description getDescription() {
        Class cls = testClass;
        Description description = new Description(cls, cls.getName(), cls.getAnnotations());
        for (Throwable th : causes) {
            description.children.add(new Description(cls, String.format("%s(%s)", "initializationError", cls.getName())));
        }
        return description;
    }
}
