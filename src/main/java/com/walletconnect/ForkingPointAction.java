/*
 * One-argument Kotlin lambda that takes a TaskScope.ForkingPoint and forks one ForkedTask per
 * stored task, then returns Unit. Every fork shares the same scope, dispatcher and initial task
 * and differs only in its own task.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForkingPointAction extends LambdaBase implements Function1 {
    public final List<Task> tasks;
    public final TaskScope scope;
    public final Dispatcher dispatcher;
    public final Task initialTask;

    @Override
    public final Object invoke(Object obj) {
        TaskScope.ForkingPoint runForkingPoint = (TaskScope.ForkingPoint) obj;
        Intrinsics.checkNotNullParameter(runForkingPoint, "$this$runForkingPoint");
        // Forks happen in list order, and an empty list forks nothing.
        for (Task task : this.tasks) {
            runForkingPoint.fork(new ForkedTask(this.scope, this.dispatcher, task, this.initialTask));
        }
        return Unit.INSTANCE;
    }

    /**
     * The list is kept by reference, so changes made to it before invoke alter what gets forked.
     */
    public ForkingPointAction(ArrayList arrayList, TaskScope taskScope, Dispatcher dispatcher, Task task) {
        super(1);
        this.tasks = arrayList;
        this.scope = taskScope;
        this.dispatcher = dispatcher;
        this.initialTask = task;
    }
}
