package com.walletconnect;

/** The member visitor a TrackerView is given (kotlin-reflect's MemberVisitor). */
public interface ViewRouter {
}
