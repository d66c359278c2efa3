package com.walletconnect;

/** A named value inside a tree of properties, as PropertyHolder copies it (Jackson's JsonStreamContext). */
public abstract class BaseProperty {
    public final int type;

    protected BaseProperty(BaseProperty base) {
        this.type = base.type;
    }

    protected BaseProperty(int type) {
        this.type = type;
    }

    public abstract String getName();

    public abstract Object getValue();

    public abstract BaseProperty getParent();

    /**
     * Does nothing by default, so a value set here is dropped unless a subclass overrides this.
     */
    public void setValue(Object value) {
    }
}
