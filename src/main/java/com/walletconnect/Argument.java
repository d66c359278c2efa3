/*
 * Holds one typed argument value together with its nullable and required flags, and rejects
 * inconsistent combinations when it is built. Equality and hashing cover all four fields, so two
 * arguments are equal only when their type, both flags and their value all match.
 */
package com.walletconnect;

public final class Argument {
    public final Object value;
    public final ArgumentType type;

    public final boolean nullable;
    public final boolean required;

    /**
     * The checks run in order. A type that forbids null rejects nullable=true before the value is
     * looked at. After that, a required argument that is not nullable must carry a non-null value.
     * A null value still passes when the argument is nullable or not required; for example,
     * nullable=false, required=false and value=null is accepted.
     */
    public Argument(
            ArgumentType<?> type, boolean nullable, Object value, boolean required) {
        if (!type.nullableAllowed && nullable) {
            throw new IllegalArgumentException(
                    type.getName() + " does not allow nullable values");
        }
        if (!nullable && required && value == null) {
            throw new IllegalArgumentException(
                    "Argument with type " + type.getName() + " has null value but is not nullable.");
        }
        this.type = type;
        this.nullable = nullable;
        this.value = value;
        this.required = required;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || Argument.class != object.getClass()) {
            return false;
        }
        Argument that = (Argument) object;
        if (this.nullable != that.nullable) {
            return false;
        }
        if (this.required != that.required) {
            return false;
        }
        if (!this.type.equals(that.type)) {
            return false;
        }
        // Two null values count as equal, and a null on only one side makes the arguments differ.
        return (this.value == null) ? (that.value == null) : this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        // Each boolean folds in as 1 or 0 under the 31 multiplier, covering the same fields that
        // equals compares.
        result = 31 * result + (nullable ? 1 : 0);
        result = 31 * result + (required ? 1 : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
