package com.walletconnect;

/** Jackson's JsonParser as the source a duplicate field is reported against. */
public abstract class TopologyView extends TokenStream {
}
