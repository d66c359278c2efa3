package com.walletconnect;

/** The type value the kotlin-reflect copies pass around (kotlin-reflect's KotlinType); ToStringFunction only prints it. */
public interface ChangeEvent {
}
