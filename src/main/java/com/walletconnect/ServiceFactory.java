/*
 * Two-argument factory that passes its receiver and argument through dx1.f and otherwise ignores
 * them. Each call returns a new pair of the captured class name and the captured service.
 */
package com.walletconnect;

public final class ServiceFactory extends bd2 implements uf1 {
    public final String $clazzName;
    public final e82<?> $this_service;

    public ServiceFactory(String clazzName, e82<?> service) {
        super(2);
        this.$clazzName = clazzName;
        this.$this_service = service;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        gy3 scope = (gy3) receiver;
        mb3 parameters = (mb3) argument;
        dx1.f(scope, "$this$single");
        dx1.f(parameters, "it");
        // Neither the scope nor the parameters affect the result, so every call yields an equal
        // pair.
        return new kotlin.Pair<>(this.$clazzName, this.$this_service);
    }
}
