package com.walletconnect;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;

/** Jackson's JsonSetter, as far as its Value goes. */
public final class SetterRule {
    private SetterRule() {
    }

    /** JsonSetter.Value. */
    public static final class Value extends JsonSetter.Value {
        public static final Value EMPTY = new Value();

        private Value() {
            // Both value nulls and content nulls get the default handling.
            super(Nulls.DEFAULT, Nulls.DEFAULT);
        }
    }
}
