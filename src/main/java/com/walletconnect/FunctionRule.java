package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

/** Rules that can gate invocation of specific [FunctionDescriptor]s. */
public interface FunctionRule {
    /**
     * Returns true if [functionDescriptor] is supported
     */
    public boolean isSupported(FunctionDescriptor functionDescriptor);

    /** Underlying reason for why the function descriptor is not supported */
    public String getDescription();

    /**
     * Text that explains why the given descriptor fails the rule.
     */
    public String describeFailure(FunctionDescriptor functionDescriptor);

    /**
     * Returns the rule's description when [functionDescriptor] is not supported, else null.
     */
    final class FunctionRuleDefaults {
        /**
         * Returns the description only when the rule rejects the descriptor; otherwise null.
         */
        public static String descriptionIfUnsupported(
                FunctionRule functionRule,
                FunctionDescriptor functionDescriptor
        ) {
            // The descriptor must not be null; the rule itself is not checked here.
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");

            if (!functionRule.isSupported(functionDescriptor)) {
                return functionRule.getDescription();
            }
            return null;
        }


    }
}
