package com.walletconnect;

/** A named option an OptionsScope holds. */
public class Option {
    public final String name;

    public Option(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // equals stays identity, so two options with the same name are still distinct even though
        // they print alike.
        return name;
    }
}
