package com.walletconnect;

import java.util.List;

/** One Metrix SDK component InitializerRegistry lists: the components it needs, its name and its initializer class. */
public final class InitializerSpec {
    /**
     * Names of components needed first. The list is stored as given, neither copied nor checked.
     */
    public final List<String> dependencies;
    public final String name;
    public final String initializerClassName;

    public InitializerSpec(List<String> dependencies, String name, String initializerClassName) {
        this.dependencies = dependencies;
        this.name = name;
        this.initializerClassName = initializerClassName;
    }
}
