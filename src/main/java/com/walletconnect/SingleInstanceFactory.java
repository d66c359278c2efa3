package com.walletconnect;

import kotlin.jvm.functions.Function2;

/** Koin's SingleInstanceFactory: makes its definition's instance once and hands out that one. */
public final class SingleInstanceFactory extends InstanceProvider<Object> {
    private Object value;

    public SingleInstanceFactory(BeanDefinition definition) {
        super(definition);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object create(InstanceContext context) {
        // The definition gets the scope and null parameters.
        return ((Function2<Object, Object, Object>) definition.definition).invoke(context.scope, null);
    }

    /**
     * Synchronized so concurrent callers share one instance. A null result is not kept, so create
     * runs again next time.
     */
    @Override
    public synchronized Object get(InstanceContext context) {
        if (value == null) {
            value = create(context);
        }
        return value;
    }
}
