package com.walletconnect;

/** A stream of authentication states; a new observer gets the current state first. */
public interface AuthStateSource {
    void subscribe(ValueObserver<? super State> observer);

    abstract class State {
        public static final class Initial extends State {
            /**
             * The only state shown is a singleton, so compare it with == or instanceof.
             */
            public static final Initial INSTANCE = new Initial();

            private Initial() {
            }
        }
    }
}
