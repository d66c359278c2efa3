/*
 * Module definition: invoked on a DiModule, it registers three singletons in the root scope, each
 * built by its provider object. They are a KotlinJsonAdapterFactory, a Moshi named by
 * DependencyTag.MOSHI, and a Logger.
 */
package com.walletconnect;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.walletconnect.foundation.util.Logger;

import java.util.HashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkModule extends LambdaBase implements Function1 {
    /**
     * Holds no captured state, so one shared instance serves every use.
     */
    public static final NetworkModule INSTANCE = new NetworkModule();

    public NetworkModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DiModule module = (DiModule) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The adapter factory is registered without a qualifier (null), so it is resolved by its
        // class alone.
        InstanceFactory jsonAdapterFactory = AddressTypeCodec.registerSingle(new BeanDefinition(ScopeRegistry.rootScopeQualifier, ReflectionFactory.getOrCreateKotlinClass(KotlinJsonAdapterFactory.class), null, JsonAdapterFactoryProvider.INSTANCE, 1), module);
        HashSet eagerInstances = module.eagerInstances;
        boolean createdAtStart = module.createdAtStart;
        // Definitions of a module created at start are queued for eager creation
        if (createdAtStart) {
            eagerInstances.add(jsonAdapterFactory);
        }
        // Only Moshi carries a named qualifier, so lookups for it must give the same
        // DependencyTag.MOSHI name.
        InstanceFactory moshi = AddressTypeCodec.registerSingle(new BeanDefinition(ScopeRegistry.rootScopeQualifier, ReflectionFactory.getOrCreateKotlinClass(Moshi.class), Qualifiers.named(DependencyTag.MOSHI), MoshiProvider.INSTANCE, 1), module);
        if (createdAtStart) {
            eagerInstances.add(moshi);
        }
        InstanceFactory logger = AddressTypeCodec.registerSingle(new BeanDefinition(ScopeRegistry.rootScopeQualifier, ReflectionFactory.getOrCreateKotlinClass(Logger.class), null, LoggerProvider.INSTANCE, 1), module);
        if (createdAtStart) {
            eagerInstances.add(logger);
        }
        // The module is changed in place; Unit is returned only to satisfy Function1.
        return Unit.INSTANCE;
    }
}
