package com.walletconnect;

/**
 * S is the concrete subclass itself, bound to its own type.
 */
public abstract class SelfBoundBuilder<S extends SelfBoundBuilder<S>> extends SelfBoundBase<S>
{
    public SelfBoundBuilder(Connection SelfBound, CallSettings maxSecondsUncommitted)
    {
        super(SelfBound, maxSecondsUncommitted);
    }
}
