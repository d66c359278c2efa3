/*
 * Collects small static helpers and implements several functional interfaces on one stateless
 * object. The object serves as a mapper that executes a SQLite statement, as a pair test on two
 * list entries, and as a double predicate and bi-function that delegate to shared helpers. The
 * static methods turn numeric codes into names, do small arithmetic and format exception text.
 */
package com.walletconnect;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;

public final class CompositeHelper implements ValueMapper, PairTest, FailableDoublePredicate, FailableToDoubleBiFunction {

    public static int lengthPlus(String str, int i) {
        // String.valueOf turns a null str into the text "null", so a null argument yields 4 + i
        // instead of throwing.
        return String.valueOf(str).length() + i;
    }

    public static String appendException(Exception exc, StringBuilder sb) {
        sb.append(exc.toString());
        // Returns the whole builder content, including any text appended before this call.
        return sb.toString();
    }

    public static Object applyCombiner(ListCombiner combiner, ArrayList arrayList, String str) {
        return combiner.apply(arrayList, str);
    }

    public static int rotateAdd(int x, int y, RIPEMD320Digest digest, int shift, int addend) {
        // The digest's n method receives the sum x + y and the shift, and addend is added to its
        // result.
        return digest.n(x + y, shift) + addend;
    }

    public static int divMulAdd(int value, int divisor, int factor, int offset) {
        // Integer division truncates first, so value 7, divisor 2, factor 3 and offset 1 give 3 *
        // 3 + 1 = 10.
        return (value / divisor) * factor + offset;
    }

    public static void fail(int index, int offset, Class cls) {
        throw null;
    }

    public static String protocolNegotiationName(int i) {
        // Codes 1 to 4 have names, and any other code, including 0, yields the text "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "NPN_AND_ALPN" : "ALPN" : "NPN" : "NONE";
    }

    public static String mergeModeName(int i) {
        // Codes 1 to 5 have names, and anything else yields "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "EXCLUDE_INTERSECTIONS" : "INTERSECT" : "SUBTRACT" : "ADD" : "MERGE";
    }

    public static String purposeName(int i) {
        // Codes outside 1 to 7 fall to the default and yield "null".
        switch (i) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "USER_PAYMENT";
            case 3:
                return "KEY_ROTATION";
            case 4:
                return "ASSURANCE_CONTRACT_CLAIM";
            case 5:
                return "ASSURANCE_CONTRACT_PLEDGE";
            case 6:
                return "ASSURANCE_CONTRACT_STUB";
            case 7:
                return "RAISE_FEE";
            default:
                return "null";
        }
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicates.and(this, failableDoublePredicate);
    }

    @Override
    public Object apply(Object obj) {
        ((SupportSQLiteStatement) obj).execute();
        return null;
    }

    @Override
    public double applyAsDouble(Object obj, Object obj2) {
        return DoubleFunctions.applyAsDouble(obj, obj2);
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicates.negate(this);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return DoublePredicates.or(this, failableDoublePredicate);
    }

    @Override
    public boolean test(double d) {
        return DoublePredicates.matches(d);
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        // Both arguments must be Listing.Entry instances, or the casts throw ClassCastException.
        return Checks.isSame((Listing.Entry) obj, (Listing.Entry) obj2);
    }
}
