package com.walletconnect;

/** Jackson's TypeResolutionContext: resolves the declared types of a member. */
public interface MemberType {
}
