/*
 * Abstract ByteWritable with final overrides. equals is true for the same instance and false for
 * null or another class. toString renders the runtime class's simple name with one null value
 * through Guava's MoreObjects helper, so a subclass Foo prints Foo{null}.
 */
package com.walletconnect;

import com.google.common.base.MoreObjects;

import java.io.ByteArrayOutputStream;

public abstract class WritableMessage extends ByteWritable {
  @Override
  public final void writeTo(ByteArrayOutputStream outputStream) {
    throw null;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      WritableMessage that = (WritableMessage) object;
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
    toStringHelper.addValue(null);
    return toStringHelper.toString();
  }



}
