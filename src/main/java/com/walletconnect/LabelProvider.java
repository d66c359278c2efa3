/*
 * Contract for any object that supplies a text label through getLabel.
 */
package com.walletconnect;

public interface LabelProvider {
    String getLabel();
}
