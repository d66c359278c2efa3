/*
 * Holds default inclusion, setter handling and visibility rules, each starting at its EMPTY or
 * DEFAULT value.
 */
package com.walletconnect;

import java.io.Serializable;

/**
 * Default inclusion, setter and visibility settings.
 */
public final class SettingsHolder implements Serializable
{
    /**
     * The only field that can be reassigned; the other two are final.
     */
    public InclusionRule.Value inclusion;
    public final SetterRule.Value handling;
    public final VisibilityRule<?> resolver;
    
    public SettingsHolder() {
        inclusion = InclusionRule.Value.EMPTY;
        handling = SetterRule.Value.EMPTY;
        resolver = VisibilityRule.Standard.DEFAULT;
    }
    
    
}
