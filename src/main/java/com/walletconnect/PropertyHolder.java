/*
 * Mutable property node that copies name, value and parent from another property when built, so
 * its getters return these stored copies rather than reading the source again. The source position
 * comes from line and column when the source is a PositionedProperty, otherwise it is UNKNOWN,
 * unless a position is passed in explicitly.
 */
package com.walletconnect;

public final class PropertyHolder extends BaseProperty {
    public String name;
    public Object value;
    public final BaseProperty parent;
    public final SourcePosition location;

    public PropertyHolder(BaseProperty base) {
        super(base);
        parent = base.getParent();
        name = base.getName();
        value = base.getValue();
        location = base instanceof PositionedProperty
                ? new SourcePosition(SourceInfo.NONE, -1L, -1L, ((PositionedProperty) base).line, ((PositionedProperty) base).column)
                : SourcePosition.UNKNOWN;
    }

    /**
     * Root node with no parent and an unknown position; its name and value start as null.
     */
    public PropertyHolder() {
        super(0);
        parent = null;
        location = SourcePosition.UNKNOWN;
    }

    /**
     * Child node: the source becomes the parent and its position is inherited, while name and
     * value start as null.
     */
    public PropertyHolder(PropertyHolder source, int i) {
        super(i);
        parent = source;
        location = source.location;
    }

    public PropertyHolder(BaseProperty base, SourcePosition location) {
        super(base);
        parent = base.getParent();
        name = base.getName();
        value = base.getValue();
        this.location = location;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final BaseProperty getParent() {
        return parent;
    }

    @Override
    public final void setValue(Object value) {
        this.value = value;
    }
}
