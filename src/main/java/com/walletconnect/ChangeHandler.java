package com.walletconnect;

/** Handles one ChangeEvent and returns its result (what ChangeResultForwarder hands on to). */
public interface ChangeHandler {
    /**
     * Returns whatever the handler produces; callers get Object and must cast.
     */
    Object handleChange(ChangeEvent event);
}
