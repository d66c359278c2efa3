package com.walletconnect;

/** The attributes a type carries (kotlin-reflect's TypeAttributes in the shrunk copy). */
public interface by4 {
}
