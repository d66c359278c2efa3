package com.walletconnect;

import java.util.List;

/** The options being configured, read and replaced as a whole. */
public interface OptionsScope {
    List<Option> getOptions();

    /**
     * Replaces the whole list. To change one option, read the list, copy it, edit the copy and set
     * it back.
     */
    void setOptions(List<Option> options);
}
