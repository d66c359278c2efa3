/*
 * Registers, when invoked on a module, one definition that serves the Application type from an
 * ApplicationFactory built with the captured Context. A root-scoped BeanDefinition is wrapped into
 * a SingleInstanceFactory by AddressTypeCodec.createFactory. Context and Application are then
 * appended to its secondary types, and the same factory is stored in the module's mappings under a
 * key for each type. As a result, a lookup by either type reaches one shared factory.
 */
package com.walletconnect;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ContextModuleDefinition extends LambdaBase implements Function1 {
    public final Context $context;

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ApplicationFactory applicationFactory = new ApplicationFactory(this.$context);
        BeanDefinition beanDefinition = new BeanDefinition(Scopes.ROOT, Reflection.getOrCreateKotlinClass(Application.class), null, applicationFactory, 1);
        SingleInstanceFactory createFactory = AddressTypeCodec.createFactory(beanDefinition, module);
        // Only eager modules also keep the factory in their definitions list; otherwise it is
        // reachable only through the mappings written below.
        if (module.eager) {
            module.definitions.add(createFactory);
        }
        // The Application definition is also bound to Context and Application
        KClass[] types = new KClass[2];
        types[0] = Reflection.getOrCreateKotlinClass(Context.class);
        types[1] = Reflection.getOrCreateKotlinClass(Application.class);
        Collection secondaryTypes = (Collection) beanDefinition.secondaryTypes;
        Intrinsics.checkNotNullParameter(secondaryTypes, "<this>");
        // The list is sized for the existing secondary types plus the two new ones, and the
        // existing types stay first.
        ArrayList list = new ArrayList(secondaryTypes.size() + 2);
        list.addAll(secondaryTypes);
        MutableCollections.addAll(list, types);
        beanDefinition.secondaryTypes = list;
        // Each key combines the type with the definition's scope qualifier and qualifier, so this
        // writes two keys for one factory; a put on an existing key replaces the earlier factory.
        for (int i = 0; i < 2; i++) {
            String mappingKey = NavHelper.mappingKey(types[i], beanDefinition.scopeQualifier, beanDefinition.qualifier);
            Intrinsics.checkNotNullParameter(mappingKey, "mapping");
            module.mappings.put(mappingKey, createFactory);
        }
        // Unit is the Function1 result; the work is done through the module's side effects.
        return Unit.INSTANCE;
    }

    public ContextModuleDefinition(Context context) {
        super(1);
        this.$context = context;
    }
}
