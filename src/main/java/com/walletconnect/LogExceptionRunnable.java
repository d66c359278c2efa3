/*
 * Wraps a Runnable so that anything its run throws is logged at SEVERE with the task's text, and
 * is then thrown again.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A {@code Runnable} that logs any throwable thrown by its task and then rethrows it.
 */
public final class LogExceptionRunnable implements Runnable {
  public static final Logger logger
      = Logger.getLogger(LogExceptionRunnable.class.getName());

  public final Runnable task;

  public LogExceptionRunnable(Runnable task) {
    // A null task fails here with NullPointerException "task", not later in run.
    this.task = Preconditions.checkNotNull(task, "task");
  }

  @Override
  public void run() {
    try {
      task.run();
    } catch (Throwable t) {
      logger.log(Level.SEVERE, "Exception while executing runnable " + task, t);
      // RuntimeExceptions and Errors are rethrown unchanged; any checked throwable is wrapped in
      // an AssertionError.
      Throwables.throwIfUnchecked(t);
      throw new AssertionError(t);
    }
  }

  @Override
  public String toString() {
    return "LogExceptionRunnable(" + task + ")";
  }
}
