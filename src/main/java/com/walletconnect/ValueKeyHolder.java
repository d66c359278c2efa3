package com.walletconnect;

/** Jackson's ObjectIdGenerator, as far as its id key goes. */
public abstract class ValueKeyHolder {
    /** ObjectIdGenerator.IdKey: an object id with the type and scope it belongs to. */
    public static final class Key {
        public final Class<?> type;
        public final Class<?> scope;
        public final Object id;

        public Key(Class<?> type, Class<?> scope, Object id) {
            this.type = type;
            this.scope = scope;
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            // The id is compared with equals, type and scope by identity, so the id must not be
            // null.
            return other.id.equals(id) && other.type == type && other.scope == scope;
        }

        @Override
        public int hashCode() {
            // This needs non-null id and type; a null scope just leaves the XOR out.
            int h = id.hashCode() + type.getName().hashCode();
            return scope != null ? h ^ scope.getName().hashCode() : h;
        }

        @Override
        public String toString() {
            // A null type or scope prints as NONE.
            return String.format("[ObjectId: key=%s, type=%s, scope=%s]", id, type == null ? "NONE" : type.getName(), scope == null ? "NONE" : scope.getName());
        }
    }
}
