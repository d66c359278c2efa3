/*
 * Serves instances only inside a matching scope. get compares the context scope's qualifier with
 * the definition's qualifier and throws IllegalStateException, naming the scope id and the
 * definition, when they differ. It then invokes a local creator while holding this provider's
 * monitor.
 */
package com.walletconnect;

public final class ScopedProvider<T> extends InstanceProvider<T> {
    protected ScopedProvider() {
        super(null);
    }

    @Override
    public final T create(final InstanceContext context) {
        throw null;
    }

    @Override
    public final T get(InstanceContext context) {
        if (!Checks.areEqual(context.scope.scopeQualifier, this.definition.scopeQualifier)) {
            throw new IllegalStateException("Wrong Scope: trying to open instance for " + context.scope.id + " in " + this.definition);
        }
        final class Creator extends LambdaBase implements Producer {

            Creator(InstanceContext context) {
                super(0);
            }

            @Override
            public final Object invoke() {
                throw null;
            }
        }

        Creator creator = new Creator(context);
        synchronized (this) {
            creator.invoke();
            throw null;
        }
    }
}
