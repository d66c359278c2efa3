package com.walletconnect;

/** Jackson's JsonParser as the property readers are handed it. */
public abstract class JsonTokenParser extends TokenStream {
}
