/*
 * Registers a serializer entry into a setup context's configuration. When serializer is set, c
 * rebuilds the mp0 config with that entry placed first in its e array, wraps the new config in an
 * an only when it differs, and chains it onto owner.o inside a new mi0.a. Each instance gets a
 * unique name from a shared counter, returned by both a() and b(), and reports version f95.j.
 */
package com.walletconnect;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.concurrent.atomic.AtomicInteger;

public final class ModuleRegistration extends ku2 implements Serializable {
    /**
     * Shared by all instances and starting at 1, so the first module is named SimpleModule-1 and
     * the next SimpleModule-2; the atomic increment keeps names distinct under concurrent
     * construction.
     */
    public static final AtomicInteger instanceCounter;
    public bn serializer = null;
    public final String moduleName;
    public final f95 version;

    @Override
    public final void c(r43 setupContext) {
        bn newEntry = this.serializer;
        // While serializer is still null, c leaves the context untouched.
        if (newEntry != null) {
            s43 owner = setupContext.a;
            bm factory = (bm) owner.o.d;
            mp0 config = factory.d;

            bn[] entries = config.e;
            Object[] updated = entries;

            int length = entries.length;
            int i = 0;
            // Put the entry first, moving it to the front if it is already present
            while (true) {
                if (i >= length) {
                    // Absent entry: for [A, B] this yields [S, A, B]; Array.newInstance keeps the
                    // runtime component type, so the cast to bn[] below holds.
                    Object[] grown = (Object[]) Array.newInstance(updated.getClass().getComponentType(), length + 1);
                    if (length > 0) {
                        System.arraycopy(updated, 0, grown, 1, length);
                    }
                    grown[0] = newEntry;
                    updated = grown;
                    break;
                }
                if (entries[i] == newEntry) {
                    if (i != 0) {
                        // Found at i=2 in [A, B, C]: A and B shift to slots 1 and 2, C goes to
                        // slot 0, and remaining is 0, giving [C, A, B]; at i=0 the original array
                        // is kept as is.
                        Object[] reordered = (Object[]) Array.newInstance(updated.getClass().getComponentType(), length);
                        System.arraycopy(updated, 0, reordered, 1, i);
                        reordered[0] = newEntry;
                        int next = i + 1;
                        int remaining = length - next;
                        if (remaining > 0) {
                            System.arraycopy(updated, next, reordered, next, remaining);
                        }
                        updated = reordered;
                    }
                    break;
                } else {
                    i++;
                }
            }
            mp0 newConfig = new mp0(config.c, config.d, (bn[]) updated, config.f, config.g);

            an withConfig = (an) factory;
            if (withConfig.d != newConfig) {
                g10.E(an.class, withConfig, "withConfig");
                withConfig = new an(newConfig);
            }

            mi0.a previous = (mi0.a) owner.o;
            previous.getClass();

            owner.o = new mi0.a(previous, withConfig);
        }
    }
    static {
        instanceCounter = new AtomicInteger(1);
    }
    public ModuleRegistration() {
        StringBuilder b = new StringBuilder("SimpleModule-");
        b.append(instanceCounter.getAndIncrement());
        this.moduleName = b.toString();
        this.version = f95.j;
    }

    @Override
    public final String a() {
        return this.moduleName;
    }

    @Override
    public final String b() {
        return this.moduleName;
    }

    @Override
    public final f95 d() {
        return this.version;
    }
}
