/*
 * Errors used as named constants. Each instance holds a Key2 with an ordinal and a name, FACTORY
 * creates new instances, and of resolves a name through FACTORY. Instances capture no stack trace,
 * ignore causes, compare by identity, and order by their keys.
 */
package com.walletconnect;

public final class UniqueError extends Error implements NamedConstant {
    public final Key2 key;
    public static final KeyedFactory FACTORY = new KeyedFactory() {
        @Override
        public final NamedConstant create(int i, String name) {
            return new UniqueError(i, name);
        }
    };

    public static final class Key2 extends AbstractKey<Key2> {

        public Key2(int ordinal, String name) {
            super(ordinal, name);
        }
    }

    public UniqueError(int ordinal, String name) {
        this.key = new Key2(ordinal, name);
    }

    public static UniqueError of(String name) {
        KeyedFactory factory = FACTORY;
        // The lookup key is the ErrorKey class name, then "#", then the given name.
        return (UniqueError) factory.get(ErrorKey.class.getName() + "#" + name);
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    @Override
    public final Throwable initCause(Throwable throwable) {
        // The cause is never stored, so getCause stays null.
        return this;
    }

    // Instances are compared by reference
    @Override
    public final boolean equals(Object obj) {
        return (this == obj);
    }

    @Override
    public final int hashCode() {
        // The identity hash matches the reference equality above.
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        // Prints only the constant's name.
        return this.key.name;
    }

    @Override
    public final int compareTo(Object obj) {
        UniqueError other = (UniqueError) obj;
        // The same instance compares as 0; others compare by key, and a non-UniqueError argument
        // throws ClassCastException.
        return this == other ? 0 : this.key.compareTo(other.key);
    }
}
