package com.walletconnect;

/**
 * Interface for checking readiness and completion of an evaluation.
 */
public interface ReadinessCheck<R> {

    /**
     * Checks if the object is ready to be evaluated.
     *
     * @return true when the object is ready to be evaluated, false otherwise.
     */
    boolean isReady();

    /**
     * Checks whether the evaluation has been finished.
     *
     * @return true when the evaluation has been finished, false otherwise.
     */
    boolean isFinished();

}
