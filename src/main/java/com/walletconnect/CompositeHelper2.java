/*
 * A mix of stateless static helpers for string building, provider registration, bit flags, int
 * arithmetic and mapping small ordinals to names, plus one instance that serves as several
 * functional interfaces. Each interface method forwards to a matching helper class or library
 * call, except the two-argument accept, which sleeps the current thread. Nothing is shared between
 * members, and no call order is needed. For the ordinal mappers, an unknown value is handled two
 * ways: some throw NullPointerException through throw null, and others return the four-letter
 * string "null".
 */
package com.walletconnect;

import android.content.Context;

import com.google.android.datatransport.Transformer;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.conscrypt.OpenSSLProvider;
import kotlin.jvm.internal.Intrinsics;

public final class CompositeHelper2 implements Transformer, LibraryVersionComponent.VersionExtractor, ItemPredicate, FailableBiConsumer, FailableDoubleConsumer, FailableLongPredicate, FailableObjLongConsumer {
    /**
     * i is only the builder's starting capacity, not a length limit. str2 is the expression text
     * that the not-null check reports if it fails.
     */
    public static String buildString(int i, String str, String str2) {
        String result = new StringBuilder(i).append(str).toString();
        Intrinsics.checkNotNullExpressionValue(result, str2);
        return result;
    }

    /**
     * String.valueOf turns a null getText result into the text "null" before the replacement runs.
     */
    public static String replaceInText(TextInputEditText textInputEditText, String str, String str2) {
        return StringUtils.replace(String.valueOf(textInputEditText.getText()), str, str2);
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Appends the identifier to the caller's builder and passes the builder's whole text, with
     * str, to c. It then returns a fresh builder seeded with str2, not the one passed in.
     */
    public static StringBuilder appendOidAndRegister(StringBuilder builder, ASN1ObjectIdentifier aSN1ObjectIdentifier, ConfigurableProvider configurableProvider, String str, String str2) {
        builder.append(aSN1ObjectIdentifier);
        configurableProvider.c(builder.toString(), str);
        return new StringBuilder(str2);
    }

    /**
     * Puts two key/value pairs into the provider in order, so if both keys are the same, the
     * second value wins.
     */
    public static StringBuilder putEntries(OpenSSLProvider openSSLProvider, String str, String str2, String str3, String str4) {
        openSSLProvider.put(str, str2);
        openSSLProvider.put(str3, str4);
        return new StringBuilder();
    }

    /**
     * Matches only Event.Matched instances; a null event fails the not-null check instead of
     * returning false.
     */
    @Override
    public final boolean test(Object obj) {
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(event, "it");
        return event instanceof Event.Matched;
    }

    /**
     * Flags are 1-based: i selects bit i-1 of i2, so isFlagSet(3, 4) tests 1<<2 = 4 against 4 and
     * gives true. An i of 0 throws NullPointerException.
     */
    public static final boolean isFlagSet(int i, int i2) {
        if (i == 0) {
            throw null;
        }
        return (1 << i - 1 & i2) != 0;
    }

    /**
     * Same 1-based rule as isFlagSet, so flagMask(1) is 1 and flagMask(3) is 4.
     */
    public static final int flagMask(int i) {
        if (i == 0) {
            throw null;
        }
        return 1 << i - 1;
    }

    public static int add4(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * Passes the sum of the first three ints and i4 to o, then adds i5 to its result.
     */
    public static int digestStep(int i, int i2, int i3, MD5Digest mD5Digest, int i4, int i5) {
        return mD5Digest.o(i + i2 + i3, i4) + i5;
    }

    public static int mulAddMul(int i, int i2, int i3, int i4) {
        return ((i * i2) + i3) * i4;
    }

    /**
     * Integer division truncates before the add: mulDivAdd(7, 3, 4, 1) is 21/4 = 5, plus 1, giving
     * 6. An i3 of 0 throws ArithmeticException.
     */
    public static int mulDivAdd(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    /**
     * Maps 1, 2 and 3 to names; any other value throws NullPointerException.
     */
    public static String requirementName(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "OPTIONAL";
        }
        if (i != 3) {
            throw null;
        }
        return "REQUIRE";
    }

    /**
     * Same mapping as requirementName, but an unknown value returns the string "null" instead of
     * throwing.
     */
    public static String requirementNameOrNull(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "OPTIONAL";
        }
        if (i == 3) {
            return "REQUIRE";
        }
        return "null";
    }

    @Override
    public void accept(double d) {
        DoubleConsumers.consume(d);
    }

    @Override
    public void accept(Object obj, long j) {
        ObjLongConsumers.consume(obj, j);
    }

    @Override
    public boolean test(long j) {
        return LongPredicates.evaluate(j);
    }

    /**
     * The first argument is milliseconds and the second extra nanoseconds for Thread.sleep. Wrong
     * types throw ClassCastException, and an interrupt surfaces as InterruptedException.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws Throwable {
        try {
            Thread.sleep(((Long) obj).longValue(), ((Integer) obj2).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        return LongPredicates.and(this, failableLongPredicate);
    }

    @Override
    public final FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        return BiConsumers.andThen(this, failableBiConsumer);
    }

    @Override
    public final FailableDoubleConsumer andThen(FailableDoubleConsumer failableDoubleConsumer) {
        return DoubleConsumers.andThen(this, failableDoubleConsumer);
    }

    @Override
    public final Object apply(Object obj) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.c((Context) obj);
    }

    @Override
    public final FailableLongPredicate negate() {
        return LongPredicates.negate(this);
    }

    @Override
    public final FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        return LongPredicates.or(this, failableLongPredicate);
    }

    /**
     * Throws the given throwable itself, so callers see the original exception type, not a
     * wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws Throwable {
        throw th;
    }

    /**
     * Returns true for 1 through 4; any other value throws NullPointerException rather than
     * returning false.
     */
    public static boolean checkOrdinal(int i) {
        if (i == 1) {
            return true;
        }
        if (i == 2) {
            return true;
        }
        if (i == 3) {
            return true;
        }
        if (i == 4) {
            return true;
        }
        throw null;
    }

    /**
     * Unknown values give the string "null", not an exception.
     */
    public static String validityName(int i) {
        if (i == 1) {
            return "VALID";
        }
        if (i == 2) {
            return "INVALID";
        }
        if (i == 3) {
            return "UNKNOWN";
        }
        return "null";
    }
}
