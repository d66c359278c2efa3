package com.walletconnect;

import org.koin.core.parameter.ParametersHolder;

/** Koin's ParametersHolder under its shrunk name; hands on to the real holder. */
public final class mb3 {
    public final ParametersHolder parameters;

    public mb3(ParametersHolder parameters) {
        // Stored as given; callers read the parameters through this field.
        this.parameters = parameters;
    }
}
