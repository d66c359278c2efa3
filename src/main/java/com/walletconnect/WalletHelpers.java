/*
 * Mixes static helpers for string building, argument checks, algorithm names and offset arithmetic
 * with an instance that implements several functional interfaces. Those interface methods forward
 * to static helpers of the matching Failable family, apply on an object reads a database flag, and
 * onFailure logs.
 */
package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.tasks.OnFailureListener;
import com.ixmerex.wallet.login.LoginFragment;

import java.lang.reflect.Type;

import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableIntFunction;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.bouncycastle.asn1.ASN1Sequence;
import kotlin.jvm.internal.Intrinsics;

public final class WalletHelpers implements Transformer2, FailableBiPredicate, FailableDoubleToIntFunction, FailableIntFunction, FailableLongConsumer, FailableLongUnaryOperator, FailableToIntBiFunction, OnFailureListener {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached; str serves
     * as the null-check message for the factory.
     */
    public static androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory(Fragment fragment, String str) {
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, str);
        return defaultViewModelProviderFactory;
    }

    /**
     * size only sets the initial capacity and never truncates, so concatThree(2, "ab", "cdef")
     * still returns abcdef.
     */
    public static String concatThree(int size, String str, String str2) {
        return new StringBuilder(size).append(str).append(str2).toString();
    }

    public static String concatLong(String str, long l) {
        return new StringBuilder(str).append(l).toString();
    }

    public static String concatObject(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String concatType(String str, Type type) {
        return new StringBuilder(str).append(type).toString();
    }

    /**
     * Appends the sequence size to the caller's builder, mutating it, and returns the whole
     * accumulated text.
     */
    public static String appendSequenceSize(ASN1Sequence aSN1Sequence, StringBuilder sb) {
        sb.append(aSN1Sequence.size());
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending; ("[", 1, ",", 2,
     * "]") yields [1,2].
     */
    public static StringBuilder buildStringBuilder(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * Zero stands for a missing value and throws a NullPointerException carrying paramName; any
     * nonzero value passes.
     */
    public static void checkNotNullArg(int i, String paramName) {
        if (i == 0) {
            NullPointerException exception = new NullPointerException(paramName);
            throw exception;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a SupportSQLiteDatabase, or the cast throws; the result is the
        // write-ahead logging flag boxed as a Boolean.
        return Boolean.valueOf(((SupportSQLiteDatabase) obj).isWriteAheadLoggingEnabled());
    }

    @Override
    public void onFailure(Exception exc) {
        int i = LoginFragment.INITIAL_STATE;

        Intrinsics.checkParameterIsNotNull(exc, "it");
        // The exception is appended to a fixed prefix, logged through AppLogger.sink and otherwise
        // dropped.
        AppLogger.sink.log(StringBuilderHelper.appendException(exc, new StringBuilder("in onFauilre ")));
    }

    /**
     * Only code 1 is accepted; any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public static String getAlgorithmName(int i) {
        if (i != 1) {
            throw null;
        }
        return "AES256_GCM";
    }

    /**
     * Sums the first three values, rounds that sum with i4 through MathUtils.roundUp, then adds
     * i5; for 3, 4 and 5 the sum passed in is 12.
     */
    public static int computeOffset(int i, int i2, int i3, int i4, int i5) {
        return MathUtils.roundUp(i + i2 + i3, i4) + i5;
    }

    /**
     * Unlike getAlgorithmName, unknown codes give the four-letter string null instead of throwing.
     */
    public static String getAlgorithmNameOrNull(int i) {
        return i == 1 ? "AES256_GCM" : "null";
    }

    @Override
    public void accept(long j) {
        FailableLongConsumers.accept(j);
    }

    /**
     * The combinators pass this instance and the other function to the static helpers and return
     * whatever those helpers build.
     */
    @Override
    public FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicates.and(this, failableBiPredicate);
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer failableLongConsumer) {
        return FailableLongConsumers.andThen(this, failableLongConsumer);
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        return FailableLongUnaryOperators.andThen(this, failableLongUnaryOperator);
    }

    @Override
    public Object apply(int i) {
        return FailableIntFunctions.apply(i);
    }

    @Override
    public int applyAsInt(double d) {
        return FailableDoubleToIntFunctions.applyAsInt(d);
    }

    @Override
    public int applyAsInt(Object obj, Object obj2) {
        return FailableToIntBiFunctions.applyAsInt(obj, obj2);
    }

    @Override
    public long applyAsLong(long j) {
        return FailableLongUnaryOperators.applyAsLong(j);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator failableLongUnaryOperator) {
        return FailableLongUnaryOperators.compose(this, failableLongUnaryOperator);
    }

    public FailableBiPredicate negate_4() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicates.or(this, failableBiPredicate);
    }

    /**
     * The instance is not passed here; both arguments go straight to FailableBiPredicates.test, as
     * the other single-call methods also do with their arguments.
     */
    @Override
    public boolean test(Object obj, Object obj2) {
        return FailableBiPredicates.test(obj, obj2);
    }
}
