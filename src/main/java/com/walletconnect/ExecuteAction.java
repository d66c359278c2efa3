/*
 * Singleton function reference to Command.execute. Invoking it with a Command runs execute and
 * returns Unit.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ExecuteAction extends FunctionReferenceImpl implements Function1 {
    public static final ExecuteAction INSTANCE;

    @Override
    public final Object invoke(Object obj) {
        Command command = (Command) obj;
        // A null argument throws here, before execute is reached.
        Intrinsics.checkNotNullParameter(command, "p0");
        command.execute();
        return Unit.INSTANCE;
    }

    static {
        ExecuteAction executeAction = new ExecuteAction();
        INSTANCE = executeAction;
    }

    public ExecuteAction() {
        // The arguments describe the reference: arity 1, owner Command, name "execute" and JVM
        // signature "execute()V".
        super(1, Command.class, "execute", "execute()V", 0);
    }
}
