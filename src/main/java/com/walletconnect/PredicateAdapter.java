/*
 * A Predicate whose test depends on kind. Kind 0 passes the String operand and the argument, cast
 * to Pair, to DefaultExceptionContext.a; any other kind passes the FailablePredicate operand and
 * the argument to Failable.c.
 */
package com.walletconnect;

import java.util.function.Predicate;

import org.apache.commons.lang3.exception.DefaultExceptionContext;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Predicate whose test is selected by {@code kind}.
 */
public final class PredicateAdapter implements Predicate<Object> {

     public PredicateAdapter(final Object function, final int i) {
        this.kind = i;
        this.operand = function;
    }
    @Override public final boolean test(final Object t) {
        // If the operand's type doesn't match kind, the first test throws ClassCastException; the
        // constructor checks nothing.
        switch(kind) {
            case 0:return DefaultExceptionContext.a((String) this.operand, (Pair) t);
            default:return Failable.c((FailablePredicate) this.operand, t);
        } 
    }
    public final int kind;
    public final Object operand;

}
