package com.walletconnect;

import java.util.HashSet;

/** Jackson's DupDetector: notices a field name seen twice in one object. */
public final class VariablePool {
    /** The parser or generator the names come from, for the error message. */
    public final Object source;
    public String firstName;
    public String secondName;
    public HashSet<String> seen;

    public VariablePool(Object source) {
        this.source = source;
    }

    public VariablePool child() {
        // A nested object starts with no names seen, reporting through the same source.
        return new VariablePool(source);
    }

    /** Records the name; true when it was already seen in this object. */
    public boolean hasField(String name) {
        // The first two names stay in fields, so objects with two fields or fewer need no set.
        if (firstName == null) {
            firstName = name;
            return false;
        }
        if (name.equals(firstName)) {
            return true;
        }
        if (secondName == null) {
            secondName = name;
            return false;
        }
        if (name.equals(secondName)) {
            return true;
        }
        if (seen == null) {
            // The set is made only at the third distinct name and seeded with the first two, so
            // later repeats of them are still caught.
            seen = new HashSet<>(16);
            seen.add(firstName);
            seen.add(secondName);
        }
        return !seen.add(name);
    }
}
