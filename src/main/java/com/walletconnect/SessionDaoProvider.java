/*
 * Koin definition function of two arguments that resolves the SignDatabase from the given scope
 * and returns its session DAO queries. The second argument is ignored.
 */
package com.walletconnect;

import com.walletconnect.sign.SignDatabase;
import kotlin.jvm.functions.Function2;

public final class SessionDaoProvider extends LambdaBase implements Function2 {
    public static final SessionDaoProvider INSTANCE = new SessionDaoProvider();

    public SessionDaoProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) scopeArg;
        return ((SignDatabase) scope.get(TypeRefs.of(SignDatabase.class), null, null)).getSessionDaoQueries();
    }
}
