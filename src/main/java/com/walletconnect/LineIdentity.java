/*
 * Single-argument function that casts its input to String and returns it unchanged.
 */
package com.walletconnect;

public final class LineIdentity extends LambdaBase implements UnaryFunction {

    public static final LineIdentity INSTANCE = new LineIdentity();

    @Override
    public final Object invoke(Object o) {
        // A non-String argument throws ClassCastException here.
        String line = (String) o;
        return line;
    }

    public LineIdentity() {
        super(1);
    }
}
