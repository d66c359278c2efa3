/*
 * Runtime annotation listing the property names to include, usable on annotations, types, methods,
 * constructors and fields, with an empty list by default. The nested Value holds such a name set
 * as a value object, with equality and hashing based only on that set.
 */
package com.walletconnect;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Objects;
import java.util.Set;

@Target({
    ElementType.ANNOTATION_TYPE,
    ElementType.TYPE,
    ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD
})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonIncludeProperties {

    /**
     * Names of the properties to include.
     */
    String[] value() default {};

    final class Value implements Serializable {
        /**
         * EMPTY carries a null set, which stands apart from an empty set under equals even though
         * both hash to 0.
         */
        public static final Value EMPTY = new Value((Set<String>) null);
        public final Set<String> included;

        /*
        /**********************************************************************
        /* Construction, initialization
        /**********************************************************************
         */

        public Value(Set<String> incl) {
            // The set is kept as passed with no copy, so later changes to the caller's set show up
            // here.
            included = incl;
        }

        /*
        /**********************************************************************
        /* Standard methods
        /**********************************************************************
         */

        @Override
        public final boolean equals(Object o) {
            if (o == this) return true;
            if (o == null) return false;
            // An exact class match is required; the sets are then compared with Objects.equals, so
            // two null sets are equal.
            if (o.getClass() == Value.class) {
                Value other = (Value) o;
                return Objects.equals(included, other.included);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash is only the set size, which still fits equals, since equal sets have equal
            // sizes. {"a","b"} and {"c","d"} both hash to 2 but are unequal.
            return (included == null) ? 0 : included.size();
        }

        @Override
        public final String toString() {
            return String.format("JsonIncludeProperties.Value(included=%s)", included);
        }
    }
}
