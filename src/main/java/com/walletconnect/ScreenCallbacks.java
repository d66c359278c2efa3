/*
 * Defines what a screen component exposes to its host: its items, primary action and settings,
 * plus clearing the selection and dismissing.
 */
package com.walletconnect;

import java.util.ArrayList;

public interface ScreenCallbacks extends ScreenComponent {
    void clearSelection();

    ArrayList getItems();

    ActionItem getPrimaryAction();

    void dismiss();

    ScreenSettings getSettings();
}
