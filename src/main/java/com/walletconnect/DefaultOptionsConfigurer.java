/*
 * Single-argument function object, shared through one static instance. It receives an OptionsScope
 * and calls setOptions with a list built by CollectionUtils.plus from the scope's current options
 * and a two-element Option array, then returns Unit.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultOptionsConfigurer extends Lambda implements Function1 {
    public static final DefaultOptionsConfigurer INSTANCE = new DefaultOptionsConfigurer();

    public DefaultOptionsConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        OptionsScope withOptions = (OptionsScope) obj;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        withOptions.setOptions(CollectionUtils.plus(withOptions.getOptions(), (Iterable) ListUtil.listOf(new Option[]{((Defaults.Options) null).primary, ((Defaults.Options) null).secondary})));
        return Unit.INSTANCE;
    }
}
