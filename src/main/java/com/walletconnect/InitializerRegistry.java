/*
 * Declares the known initializers, each with the names it depends on and its class name, for
 * example Session depending on Core, Sentry and Lifecycle. It keeps two insertion-ordered maps,
 * from provider class and from name, to the initializers registered so far.
 */
package com.walletconnect;

import java.util.LinkedHashMap;
import java.util.List;

public final class InitializerRegistry {
    public static final InitializerRegistry INSTANCE = new InitializerRegistry();

    // Each entry lists its dependencies, its name and its initializer class.
    public static final List<InitializerSpec> initializers = ListUtil.listOfAll(new InitializerSpec[]{
            new InitializerSpec(EmptyResult.INSTANCE, "Core", "ir.metrix.CoreInitializer"),
            new InitializerSpec(ListUtil.listOf("Core"), "Sentry", "ir.metrix.sentry.SentryInitializer"),
            new InitializerSpec(ListUtil.listOf("Core"), "Lifecycle", "ir.metrix.lifecycle.LifecycleInitializer"),
            new InitializerSpec(ListUtil.listOfAll(new String[]{"Core", "Sentry", "Lifecycle"}), "Session", "ir.metrix.session.SessionInitializer"),
            new InitializerSpec(ListUtil.listOf("Core"), "Referrer", "ir.metrix.referrer.ReferrerInitializer"),
            new InitializerSpec(ListUtil.listOfAll(new String[]{"Core", "Sentry", "Lifecycle", "Referrer"}), "Attribution", "ir.metrix.attribution.AttributionInitializer"),
            new InitializerSpec(ListUtil.listOfAll(new String[]{"Core", "Sentry", "Session"}), "Analytics", "ir.metrix.analytics.AnalyticsInitializer"),
            new InitializerSpec(ListUtil.listOf("Core"), "Deeplink", "ir.metrix.deeplink.DeeplinkInitializer"),
            new InitializerSpec(ListUtil.listOf("Core"), "Notification", "ir.metrix.notification.NotificationInitializer")
    });

    public static final LinkedHashMap classRegistry = new LinkedHashMap<>();

    public static final LinkedHashMap nameRegistry = new LinkedHashMap<>();

    public static String pendingName;

    /**
     * Returns null both when the class was never registered and when its stored value is not a
     * Capability.
     */
    public static Capability getInitializer(Class klass) {
        Object initializer = classRegistry.get(klass);
        return initializer instanceof Capability ? (Capability) initializer : null;
    }

    /**
     * Registering the same name or class again replaces the earlier initializer in that map.
     */
    public static void register(String name, Class providerClass, Capability initializer) {
        classRegistry.put(providerClass, initializer);
        nameRegistry.put(name, initializer);
    }
}
