/*
 * Supplies one yf3 subclass per primitive element type, each of whose a(i) returns a new
 * default-filled array of length i, plus public slots for one instance of each. describeArray
 * reads any array's runtime class and length by reflection and packs them with the array itself
 * into a df.
 */
package com.walletconnect;

import java.lang.reflect.Array;

/* Holds creators for all of the array factories for each supported array type. */
public final class ArrayCreators {

    public static final class BooleanArrayFactory extends yf3<boolean[]> {
        @Override
        public final Object a(int i) {
            // Java fills the new array with false, and a negative i throws
            // NegativeArraySizeException; every factory below behaves the same way for its own
            // type.
            return new boolean[i];
        }
    }

    public static final class ByteArrayFactory extends yf3<byte[]> {
        @Override
        public final Object a(int i) {
            return new byte[i];
        }
    }

    public static final class ShortArrayFactory extends yf3<short[]> {
        @Override
        public final Object a(int i) {
            return new short[i];
        }
    }

    public static final class IntArrayFactory extends yf3<int[]> {
        @Override
        public final Object a(int i) {
            return new int[i];
        }
    }

    public static final class FloatArrayFactory extends yf3<float[]> {
        @Override
        public final Object a(int i) {
            return new float[i];
        }
    }

    public static final class LongArrayFactory extends yf3<long[]> {
        @Override
        public final Object a(int i) {
            return new long[i];
        }
    }

    public static final class DoubleArrayFactory extends yf3<double[]> {
        @Override
        public final Object a(int i) {
            return new double[i];
        }
    }

    /**
     * All seven creator slots start null, and nothing in this class assigns them.
     */
    public BooleanArrayFactory booleanCreator = null;

    public ByteArrayFactory byteCreator = null;

    public ShortArrayFactory shortCreator = null;

    public IntArrayFactory intCreator = null;

    public FloatArrayFactory floatCreator = null;

    public LongArrayFactory longCreator = null;

    public DoubleArrayFactory doubleCreator = null;

    public static df describeArray(Object arr) {
        // Array.getLength throws IllegalArgumentException when arr is not an array and
        // NullPointerException when it is null. Example: a new int[3] yields df(int[].class, 3,
        // arr).
        int arrlen = Array.getLength(arr);
        Class<?> klass = arr.getClass();

        return new df(klass,arrlen,arr);
    }

}
