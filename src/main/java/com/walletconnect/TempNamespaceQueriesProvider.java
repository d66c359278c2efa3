/*
 * Koin definition body that resolves the SignDatabase from the given scope and returns its temp
 * namespace DAO queries.
 */
package com.walletconnect;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import com.walletconnect.sign.SignDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TempNamespaceQueriesProvider extends LambdaBase implements Function2 {

    /**
     * Holds no state, so this one shared instance can be reused for each resolution.
     */
    public static final TempNamespaceQueriesProvider instance = new TempNamespaceQueriesProvider();

    public TempNamespaceQueriesProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope,"$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder,"it");
        // Looks up SignDatabase by its Kotlin class with no qualifier and no parameters; the
        // passed ParametersHolder is only null-checked.
        return ((SignDatabase) scope.get(Reflection.getOrCreateKotlinClass(SignDatabase.class), null, null)).getTempNamespaceDaoQueries();
    }
}
