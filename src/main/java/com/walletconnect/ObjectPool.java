/*
 * Serves two unrelated roles, chosen by the constructor. With an int it is a fixed-capacity stack
 * pool over an Object array. With a String it is a cursor over dot-separated segments, and count
 * is the stack height in one role and the read offset in the other. Pool calls must only follow
 * the int constructor, and nextSegment only the String one, or the storage casts fail.
 */
package com.walletconnect;

import java.io.Serializable;
import androidx.core.util.Pools.Pool;

public class ObjectPool implements Pool {

    public final Serializable storage;
    public int count;

    public ObjectPool(int arraySize) {
        if (arraySize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        storage = new Object[arraySize];
    }

    public ObjectPool(String flags) {
        count = 0;
        storage = flags;
    }

    @Override
    public Object acquire() {
        if (count > 0) {
            --count;
            Object instance = ((Object[]) storage)[count];
            ((Object[]) storage)[count] = null;
            return instance;
        } else
            return null;
    }

    @Override
    public boolean release(Object instance) {
        boolean bool = false;
        // An identity scan over the held slots, so releasing the same instance twice throws
        // instead of storing a duplicate.
        for (int i = 0; i < count; i++) {
            if (((Object[]) storage)[i] == instance) {
                bool = true;
                break;
            }
        }
        if (bool) {
            throw new IllegalStateException("Already in the pool!");
        }

        // A full pool reports false and does not grow.
        if (count < ((Object[]) storage).length) {
            ((Object[]) storage)[count] = instance;
            ++count;
            return true;
        } else
            return false;
    }

    public final String nextSegment() {
        if (count == -1) {
            return null;
        }

        // For "a.b", the first call finds the dot at 1, returns "a" and moves count to 2. The
        // second finds no dot, returns "b" and sets count to -1, so a third returns null.
        int i = ((String) storage).indexOf('.', count);

        if (i == -1) {
            String substring = ((String) storage).substring(count);
            count = -1;
            return substring;

        }

        String substring = ((String) storage).substring(count, i);

        count = i + 1;
        return substring;
    }
}
