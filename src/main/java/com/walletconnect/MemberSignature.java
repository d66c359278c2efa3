/*
 * Represents a class member as a name plus a descriptor string, with one subclass for methods and
 * one for fields. The two subclasses differ only in how getDescriptor joins the parts, and
 * toString returns that joined form. Equality and hashing use the name and descriptor, and the
 * exact subclass must match.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public abstract class MemberSignature {
    public abstract String getDescriptor();

    public abstract String getDesc();

    public abstract String getName();

    @Override
    public final String toString() {
        return getDescriptor();
    }

    /**
     * The constructor rejects null name or desc with Kotlin's parameter check, so hashCode and
     * equals never see null parts.
     */
    public static final class MethodSignature extends MemberSignature {
        public final String desc;
        public final String name;

        public MethodSignature(String name, String desc) {
            super();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        public String getDescriptor() {
            StringBuilder builder = new StringBuilder();
            // Name and descriptor are joined with no separator; name "foo" and desc "(I)V" give
            // "foo(I)V".
            return builder.append(this.getName()).append(this.getDesc()).toString();
        }

        @Override
        public String getDesc() {
            return this.desc;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public int hashCode() {
            // Combines both parts as name hash times 31 plus desc hash, matching the fields
            // compared in equals.
            return this.getName().hashCode() * 31 + this.getDesc().hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof MemberSignature.MethodSignature)) {
                // Because of this type check, a method signature is never equal to a field
                // signature, even when the name and desc are the same.
                return false;
            } else {
                MemberSignature.MethodSignature other = (MemberSignature.MethodSignature)o;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getDesc(), other.getDesc())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public static final class FieldSignature extends MemberSignature {
        public final String desc;
        public final String name;

        public FieldSignature(String name, String desc) {
            super();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        public String getDescriptor() {
            StringBuilder builder = new StringBuilder();
            // A colon separates the parts; name "count" and desc "I" give "count:I".
            return builder.append(this.getName()).append(':').append(this.getDesc()).toString();
        }

        @Override
        public String getDesc() {
            return this.desc;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public int hashCode() {
            // Same formula as the method form, so a field and a method with equal parts share a
            // hash code but still compare unequal.
            return this.getName().hashCode() * 31 + this.getDesc().hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof MemberSignature.FieldSignature)) {
                return false;
            } else {
                MemberSignature.FieldSignature other = (MemberSignature.FieldSignature)o;
                if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getDesc(), other.getDesc())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
