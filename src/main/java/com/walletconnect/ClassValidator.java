package com.walletconnect;

import java.util.List;

/** Checks a class and lists what is wrong with it (JUnit's TestClassValidator). */
public interface ClassValidator {
    /**
     * Each problem found is one exception; an empty list means none.
     */
    List<Exception> validate(AnnotatedClass bean);
}
