/*
 * Base test runner that validates its test class in the constructor, collects every problem, and
 * throws them together as MultipleFailures. getTestMethods caches the @Test methods once. Those
 * methods drive getDescription's tree of children and createStatement's decision to add
 * class-level hooks and rules. run evaluates that statement and reports the outcome to a notifier.
 * The constructor and other methods cast this to ConcreteRunner, so a subclass that is not one
 * fails with ClassCastException.
 */
package com.walletconnect;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class TestClassRunner<T> extends ModuleType {

    /**
     * These extra validators run only when the test class has a non-null Java class.
     */
    public static final List<Validator> VALIDATORS = Arrays.asList(new AnnotationValidationRunner(), new RuleValidator());
    /**
     * Guards the one-time build of testMethods.
     */
    public final Object lock = new Object();
    public final TestClass testClass;
    /**
     * Volatile so that the double-checked read in getTestMethods sees a fully built collection.
     */
    public volatile Collection<T> testMethods = null;
    public volatile Placeholder marker = new Placeholder();


    public TestClassRunner(Class<?> cls) throws MultipleFailures {
        this.testClass = new TestClass(cls);
        ArrayList arrayList = new ArrayList();
        ConcreteRunner concreteRunner = (ConcreteRunner) this;
        // The true flag means class-level hooks must be static; failures are added to the list,
        // not thrown.
        concreteRunner.validateAnnotatedMethods(BeforeClass.class, true, arrayList);
        concreteRunner.validateAnnotatedMethods(AfterClass.class, true, arrayList);
        TestValidators testValidators = TestValidators.CLASS_STRUCTURE;
        TestClass testClass = concreteRunner.testClass;
        testValidators.validate(testClass, arrayList);
        TestValidators.CONSTRUCTOR_STRUCTURE.validate(testClass, arrayList);
        if (testClass.javaClass != null) {
            for (Validator validator : VALIDATORS) {
                arrayList.addAll(validator.validate(testClass));
            }
        }
        Class<?> javaClass = testClass.javaClass;
        // A non-static member class needs an outer instance to be constructed, so it is reported
        // as an error.
        if (javaClass.isMemberClass() && !Modifier.isStatic(javaClass.getModifiers())) {
            StringBuilder builder = new StringBuilder("The inner class ");
            Class<?> innerClass = testClass.javaClass;
            String message = StringBuilderUtils.concat(builder, innerClass == null ? "null" : innerClass.getName(), " is not static.");
            arrayList.add(new Exception(message));
        }
        // getConstructors returns only public constructors, so zero or several both fail here.
        if (concreteRunner.testClass.javaClass.getConstructors().length != 1) {
            arrayList.add(new Exception("Test class should have exactly one public constructor"));
        }
        Class<?> checkedClass = testClass.javaClass;
        // The zero-argument check runs only for a class that is not a non-static inner class and
        // has exactly one public constructor, so a class already reported above is not reported
        // twice; for example, a static class whose only constructor takes a String gets just this
        // error.
        if (!(checkedClass.isMemberClass() && !Modifier.isStatic(checkedClass.getModifiers()))
                && concreteRunner.testClass.javaClass.getConstructors().length == 1
                && testClass.getOnlyConstructor().getParameterTypes().length != 0) {
            arrayList.add(new Exception("Test class should have exactly one public zero-argument constructor"));
        }
        // Per-test hooks and test methods must be instance methods, so the flag is false.
        concreteRunner.validateAnnotatedMethods(Before.class, false, arrayList);
        concreteRunner.validateAnnotatedMethods(MethodAnnotation.class, false, arrayList);
        concreteRunner.validateAnnotatedMethods(Test.class, false, arrayList);
        // A class with no @Test methods is rejected even if every other check passed.
        if (concreteRunner.testClass.getAnnotatedMethods(Test.class).size() == 0) {
            arrayList.add(new Exception("No runnable methods"));
        }
        TestValidators.FIELD_RULES.validate(testClass, arrayList);
        TestValidators.METHOD_RULES.validate(testClass, arrayList);
        // All problems are thrown in one MultipleFailures, so a class with three faults reports
        // all three.
        if (!arrayList.isEmpty()) {
            throw new MultipleFailures(arrayList);
        }
    }

    public final FieldElement createStatement(TestNotifier testNotifier) {
        FieldElement invokeStatement = new InvokeStatement(this, testNotifier);
        // The flag stays true only when every test method carries @Ignore, which also holds when
        // there are none.
        boolean z = true;
        Iterator<T> it = getTestMethods().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (((FrameworkMethod) it.next()).getAnnotation(Ignore.class) == null) {
                z = false;
                break;
            }
        }
        // When all methods are ignored the bare invocation is returned, so no before-class,
        // after-class or class rule runs; for example, two ignored tests run no class hooks.
        if (!z) {
            TestClass testClass = this.testClass;
            List<FrameworkMethod> annotatedMethods = testClass.getAnnotatedMethods(BeforeClass.class);
            if (!annotatedMethods.isEmpty()) {
                // The wrapping order matters: before-class hooks wrap the invocation, after-class
                // hooks wrap that, and rules wrap everything outermost.
                invokeStatement = new RunBefores(invokeStatement, annotatedMethods, null);
            }
            List<FrameworkMethod> annotatedMethods2 = testClass.getAnnotatedMethods(AfterClass.class);
            if (!annotatedMethods2.isEmpty()) {
                invokeStatement = new ChainedRunner(invokeStatement, annotatedMethods2, null);
            }
            // Rule values from annotated fields and annotated methods are merged into one list.
            ArrayList annotatedFieldValues = testClass.getAnnotatedFieldValues(Rule.class, ClassRule.class, null);
            annotatedFieldValues.addAll(testClass.getAnnotatedMethodValues(Rule.class, ClassRule.class, null));
            if (!annotatedFieldValues.isEmpty()) {
                return new ChainedOperation(invokeStatement, annotatedFieldValues, getDescription());
            }
        }
        return invokeStatement;
    }

    public final Collection<T> getTestMethods() {
        // The second null check inside the lock stops two threads from both building the
        // collection; the stored collection is unmodifiable.
        if (this.testMethods == null) {
            synchronized (this.lock) {
                if (this.testMethods == null) {
                    this.testMethods = Collections.unmodifiableCollection(((ConcreteRunner) this).testClass.getAnnotatedMethods(Test.class));
                }
            }
        }
        return this.testMethods;
    }

    /**
     * The flag says whether the methods must be static; each broken rule adds its own exception,
     * so one method can add up to four.
     */
    public final void validateAnnotatedMethods(Class cls, boolean z, ArrayList arrayList) {
        for (FrameworkMethod frameworkMethod : this.testClass.getAnnotatedMethods(cls)) {
            if (Modifier.isStatic(frameworkMethod.getModifiers()) != z) {
                arrayList.add(new Exception("Method " + frameworkMethod.method.getName() + "() " + (z ? "should" : "should not") + " be static"));
            }
            if (!Modifier.isPublic(frameworkMethod.getModifiers())) {
                arrayList.add(new Exception("Method " + frameworkMethod.method.getName() + "() should be public"));
            }
            if (frameworkMethod.method.getReturnType() != Void.TYPE) {
                arrayList.add(new Exception("Method " + frameworkMethod.method.getName() + "() should be void"));
            }
            if (frameworkMethod.method.getParameterTypes().length != 0) {
                arrayList.add(new Exception("Method " + frameworkMethod.method.getName() + " should have no parameters"));
            }
        }
    }

    @Override
    public final TestDescription getDescription() {
        String str;
        TestClass testClass = this.testClass;
        Class<?> javaClass = testClass.javaClass;
        if (javaClass == null) {
            str = "null";
        } else {
            str = javaClass.getName();
        }
        // The description is named by the class name, or by "null" when there is no class.
        TestDescription testDescription = new TestDescription(null, str, testClass.getAnnotations());
        // Each test method adds one child, in the order given by getTestMethods; each call builds
        // a new tree.
        for (T t : getTestMethods()) {
            TestDescription child = ((ConcreteRunner) this).describeChild((FrameworkMethod) t);
            testDescription.children.add(child);
        }
        return testDescription;
    }

    @Override
    public final void run(TestNotifier testNotifier) {
        // The notifier wraps a freshly built description of the whole class.
        EachTestNotifier eachTestNotifier = new EachTestNotifier(testNotifier, getDescription());
        // Assumption failures are reported to the notifier as failed assumptions. Any other throwable
        // is reported to the notifier as a failure instead of escaping run.
        try {
            createStatement(testNotifier).evaluate();
        } catch (AssumptionViolatedException e) {
            eachTestNotifier.addFailedAssumption(e);
        } catch (Throwable th) {
            eachTestNotifier.addFailure(th);
        }
    }
}
