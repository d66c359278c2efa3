package com.walletconnect;

/** Koin's InstanceFactory: makes or hands out the instances of one definition. */
public abstract class InstanceProvider<T> {
    public final BeanDefinition definition;

    protected InstanceProvider(BeanDefinition definition) {
        this.definition = definition;
    }

    public abstract T create(InstanceContext context);

    /**
     * create builds an instance. Whether get reuses one depends on the subclass.
     */
    public abstract T get(InstanceContext context);
}
