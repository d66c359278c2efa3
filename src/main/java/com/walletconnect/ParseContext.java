/*
 * Tracks the state of one nesting level while a document is read: an array (kind 1) or an object
 * (kind 2), with the current field name, the position and an attached value. Each level keeps just
 * one cached child, which is reset and reused for every nested array or object it opens. Parsing
 * starts a child with createChild*, sets field names with setFieldName and moves with advance.
 * Both return small status codes, and an optional tracker rejects a field name that repeats within
 * one object.
 */
package com.walletconnect;

public final class ParseContext extends ParseFrame {
    /**
     * Only one child per level is kept, so opening a new child resets the one returned before; the
     * caller must be done with it first.
     */
    public ParseContext cachedChild;
    public String fieldName;
    /**
     * True between a field name and its value; setFieldName sets it and advance clears it.
     */
    public boolean awaitingValue;
    public final ParseContext parent;
    /**
     * Optional; when present it is used for duplicate-field checks and gets a child tracker for
     * each nested level.
     */
    public VariablePool fieldTracker;
    public Object value;

    public ParseContext(int kind, ParseContext parseContext, VariablePool variablePool) {
        this.kind = kind;
        this.parent = parseContext;
        this.fieldTracker = variablePool;
        // -1 means no element has been reached yet; advance and setFieldName read it to tell a
        // first entry from later ones.
        this.index = -1;
    }

    public ParseContext(int kind, ParseContext parseContext, VariablePool variablePool, Object obj) {
        this.kind = kind;
        this.parent = parseContext;
        this.fieldTracker = variablePool;
        this.index = -1;
        this.value = obj;
    }

    public final ParseContext createChildArray() {
        ParseContext parseContext = this.cachedChild;
        if (parseContext == null) {
            VariablePool tracker = this.fieldTracker;
            return this.cachedChild = new ParseContext(1, this, tracker != null ? tracker.child() : null);
        }
        // Every field is reset as if newly built, so nothing from the last array or object carries
        // into this one.
        parseContext.kind = 1;
        parseContext.index = -1;
        parseContext.fieldName = null;
        parseContext.awaitingValue = false;
        parseContext.value = null;
        VariablePool variablePool = parseContext.fieldTracker;
        if (variablePool != null) {
            // Clearing the tracker lets field names used in the previous object be used again in
            // the new one.
            variablePool.firstName = null;
            variablePool.secondName = null;
            variablePool.seen = null;
        }
        return parseContext;
    }

    /**
     * Same as createChildArray() but attaches obj as the new level's value.
     */
    public final ParseContext createChildArray(Object obj) {
        ParseContext parseContext = this.cachedChild;
        if (parseContext == null) {
            VariablePool tracker = this.fieldTracker;
            return this.cachedChild = new ParseContext(1, this, tracker != null ? tracker.child() : null, obj);
        }
        parseContext.kind = 1;
        parseContext.index = -1;
        parseContext.fieldName = null;
        parseContext.awaitingValue = false;
        parseContext.value = obj;
        VariablePool variablePool = parseContext.fieldTracker;
        if (variablePool != null) {
            variablePool.firstName = null;
            variablePool.secondName = null;
            variablePool.seen = null;
        }
        return parseContext;
    }

    /**
     * Same reuse as createChildArray, but the child is reset as an object level (kind 2).
     */
    public final ParseContext createChildObject() {
        ParseContext parseContext = this.cachedChild;
        if (parseContext == null) {
            VariablePool tracker = this.fieldTracker;
            return this.cachedChild = new ParseContext(2, this, tracker != null ? tracker.child() : null);
        }
        parseContext.kind = 2;
        parseContext.index = -1;
        parseContext.fieldName = null;
        parseContext.awaitingValue = false;
        parseContext.value = null;
        VariablePool variablePool = parseContext.fieldTracker;
        if (variablePool != null) {
            variablePool.firstName = null;
            variablePool.secondName = null;
            variablePool.seen = null;
        }
        return parseContext;
    }

    /**
     * Same as createChildObject() but attaches obj as the new level's value.
     */
    public final ParseContext createChildObject(Object obj) {
        ParseContext parseContext = this.cachedChild;
        if (parseContext == null) {
            VariablePool tracker = this.fieldTracker;
            return this.cachedChild = new ParseContext(2, this, tracker != null ? tracker.child() : null, obj);
        }
        parseContext.kind = 2;
        parseContext.index = -1;
        parseContext.fieldName = null;
        parseContext.awaitingValue = false;
        parseContext.value = obj;
        VariablePool variablePool = parseContext.fieldTracker;
        if (variablePool != null) {
            variablePool.firstName = null;
            variablePool.secondName = null;
            variablePool.seen = null;
        }
        return parseContext;
    }

    public final int setFieldName(String str) {
        try {
            // A name is only accepted in an object that isn't already waiting for a value; any
            // other case returns 4.
            if (this.kind == 2 && !this.awaitingValue) {
                this.awaitingValue = true;
                this.fieldName = str;
                VariablePool variablePool = this.fieldTracker;
                // The name and awaiting flag are set before this check, so they already hold the
                // repeated name when the exception is thrown.
                if (variablePool != null && variablePool.hasField(str)) {
                    String message = Messages.build("Duplicate field '", str, "'");
                    Object source = variablePool.source;
                    TopologyView view = source instanceof TopologyView ? (TopologyView) source : null;
                    throw new DuplicateKeyException(view, message);
                }
                // Example: on a new object, index is -1, so the first name returns 0; after one
                // advance index is 0, so later names return 1.
                return this.index < 0 ? 0 : 1;
            }
            return 4;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String getCurrentName() {
        return this.fieldName;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public ParseFrame getParent() {
        return this.parent;
    }

    @Override
    public void setValue(Object obj) {
        this.value = obj;
    }

    public final int advance() {
        int kind = this.kind;
        if (kind == 2) {
            // In an object, a value with no field name before it returns 5 and leaves the state
            // unchanged.
            if (!this.awaitingValue) {
                return 5;
            }
            this.awaitingValue = false;
            this.index++;
            return 2;
        }
        if (kind == 1) {
            // The comparison uses index before the increment: the first element (index -1) gives
            // 0, and every later one gives 1.
            return this.index++ >= 0 ? 1 : 0;
        }
        // For other kinds, the first call moves index from -1 to 0 and returns 0; each later call
        // returns 3.
        return ++this.index != 0 ? 3 : 0;
    }

    // Lets a checked exception pass through a method that declares none
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
