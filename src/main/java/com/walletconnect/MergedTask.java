package com.walletconnect;

/**
 * The task base the shrinker merged several tasks into (CallbackTask, ChainedRunner); kind tells them
 * apart. evaluate() runs the task; by default it runs execute().
 */
public abstract class MergedTask {
    /**
     * Fixed at construction. Subclasses branch on it to tell which task they are.
     */
    public final int kind;

    public MergedTask(int kind) {
        this.kind = kind;
    }

    /**
     * The base execute() does nothing, so a subclass that overrides neither method runs nothing.
     */
    public void evaluate() {
        execute();
    }

    public void execute() {
    }
}
