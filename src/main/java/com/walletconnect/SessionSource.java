/*
 * A declared, named element with modifiers that can open a Session.
 */
package com.walletconnect;

public interface SessionSource extends DeclaredElement, ModifierOwner, NamedElement {
    Session openSession();
}
