package com.walletconnect;

/** A command ExecuteAction runs. */
public interface Command {
    /**
     * Takes nothing and returns nothing; any result must go through side effects.
     */
    void execute();
}
