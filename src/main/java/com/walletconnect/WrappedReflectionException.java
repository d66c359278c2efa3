package com.walletconnect;

/** Unchecked wrapper for a ReflectiveOperationException or a reflection error message. */
public final class WrappedReflectionException extends RuntimeException {

   /**
    * The reflective exception is kept as the cause, so its stack trace is preserved.
    */
   public WrappedReflectionException(ReflectiveOperationException e) {
       super(e);
   }

    public WrappedReflectionException(String message) {
        super(message);
    }
}
