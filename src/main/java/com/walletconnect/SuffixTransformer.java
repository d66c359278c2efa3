/*
 * Resolver that appends a fixed suffix: with suffix "-x", transform("a") gives "a-x", and toString
 * gives [SuffixTransformer('-x')].
 */
package com.walletconnect;

public final class SuffixTransformer extends ContextualResolver {
  public final String suffix;

  public SuffixTransformer(String suffix) {

    this.suffix = suffix;
  }
  @Override
  public final String transform(String aString) {
    return aString + this.suffix;
  }

  @Override
  public final String toString() {
    return "[SuffixTransformer('" + this.suffix + "')]";
  }
}
