package com.walletconnect;

import com.fasterxml.jackson.annotation.JsonInclude;

/** Jackson's JsonInclude, as far as its Value goes. */
public final class InclusionRule {
    private InclusionRule() {
    }

    /** JsonInclude.Value. */
    public static final class Value extends JsonInclude.Value {
        /**
         * One shared instance with USE_DEFAULTS for both value and content inclusion, so it
         * overrides nothing.
         */
        public static final Value EMPTY = new Value();

        private Value() {
            super(JsonInclude.Include.USE_DEFAULTS, JsonInclude.Include.USE_DEFAULTS, null, null);
        }
    }
}
