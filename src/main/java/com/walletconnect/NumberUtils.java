/*
 * Collects unrelated helpers in one class: ENS name handling (IDN normalisation, length-prefixed
 * label encoding and a recursive namehash), a readable duration formatter, lazy-value factories,
 * and a table of card attribute ids. It also implements the type-checker interfaces, mostly by
 * forwarding each call to TypeSystemOperations.Defaults and passing itself where a default needs
 * the context. A few predicates are built locally from other methods of this class, so overriding
 * one of those methods changes every predicate that calls it.
 */
package com.walletconnect;

import io.ixmerex.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.IDN;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class NumberUtils implements TypeCheckerContext, TypeSystemOperations {

  /**
   * Returned as the hash of an empty name and used as the base of computeNamehash's recursion; the
   * same array object is returned each time, so callers must not write into it.
   */
  public static final byte[] emptyHash = new byte[32];
  /**
   * Shared instance for callers that need the type-checker interfaces; the class has no instance
   * fields.
   */
  public static final NumberUtils instance = new NumberUtils();
  public static SharedState sharedState;
  /**
   * Thirteen attribute ids filled in the static block; each id's position is fixed by the order
   * there.
   */
  public static final int[] cardAttributes;
  /**
   * Encodes a dotted name as length-prefixed labels, each normalised, and ends the hex string with
   * "00" for the empty root label. For "foo.eth" the bytes are 03 f o o 03 e t h, then the
   * terminator. split drops trailing empty parts, so "foo.eth." encodes the same. The length is
   * cast to a byte, so only its low 8 bits are kept.
   */
  public static String dnsEncode(String name) throws IOException {
    String[] splitted = name.split("\\.");
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    for (int i = 0, splittedLength = splitted.length; i < splittedLength; i++) {
      // The leading placeholder character is overwritten with the label length.
      String str = "_" + normalizeEnsName(splitted[i]);
      byte[] strBytes;
      if (str != null && !str.isEmpty()) {
        strBytes = str.getBytes(StandardCharsets.UTF_8);
      } else {
        strBytes = null;
      }
      if (strBytes == null) {
        break;
      }
      // The prefix character encodes to one UTF-8 byte, so length minus one is exactly the label's
      // byte count.
      strBytes[0] = (byte) (strBytes.length - 1);
      buffer.write(strBytes);
    }

    return HexHelper.toHexString(buffer.toByteArray()) + "00";
  }
  /**
   * IDN STD3 rules reject ASCII characters other than letters, digits and hyphen. The result is
   * then lowercased in the default locale, and a rejected name surfaces as an EnsException
   * carrying the input.
   */
  public static String normalizeEnsName(String name) {
    try {
      int flags = IDN.USE_STD3_ASCII_RULES;
      return IDN.toASCII(name, flags).toLowerCase();
    } catch (IllegalArgumentException e) {
      throw new EnsException(StringConcat.concat("Invalid ENS name provided: ", name));
    }
  }
  @Override
  public boolean isMarkedNullable(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.isMarkedNullable(de);
  }

  @Override
  public CaptureState captureStatus(CapturedTypeNode cx1) {
    return TypeSystemOperations.Defaults.captureStatus(cx1);
  }

  @Override
  public boolean isNothingConstructor(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.isNothingConstructor(hy);
  }

  @Override
  public ResolvedType createFlexibleType(SimpleTypeNode de, SimpleTypeNode de1) {
    return TypeSystemOperations.Defaults.createFlexibleType(this, de, de1);
  }

  @Override
  public Collection supertypes(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.supertypes(hy);
  }

  @Override
  public ResolvedType lowerType(CapturedTypeNode cx1) {
    return TypeSystemOperations.Defaults.lowerType(cx1);
  }

  @Override
  public TypeArgumentNode getArgument(ThemedContext rc, int i) {
    return TypeSystemOperations.Defaults.getArgument(rc, i);
  }
  /**
   * True when exactly one of the lower and upper flexible bounds is marked nullable.
   */
  @Override
  public boolean hasFlexibleNullability(ThemedContext receiver) {
    Intrinsics.f(receiver, "$receiver");

    return isMarkedNullable(lowerBoundIfFlexible(receiver)) != isMarkedNullable(upperBoundIfFlexible(receiver));
  }
  @Override
  public Set possibleIntegerTypes(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.possibleIntegerTypes(this, de);
  }

  @Override
  public FlexibleTypeNode asFlexibleType(ThemedContext rc) {
    return TypeSystemOperations.Defaults.asFlexibleType(rc);
  }

  @Override
  public boolean isOldCapturedType(CapturedTypeNode receiver) {
    Intrinsics.f(receiver, "$receiver");

    return receiver instanceof OldCapturedType;
  }

  @Override
  public boolean isStubType(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.isStubType(de);
  }

  @Override
  public TypeArgumentNode getArgumentAt(Marker7 xx, int i) {
    return TypeSystemOperations.Defaults.getArgumentAt(this, xx, i);
  }

  @Override
  public int upperBoundCount(TypeParameterNode d) {
    return TypeSystemOperations.Defaults.upperBoundCount(d);
  }

  @Override
  public int projectionKind(TypeArgumentNode yx) {
    return TypeSystemOperations.Defaults.projectionKind(yx);
  }

  @Override
  public VarianceKind convertVariance(VarianceSource g) {
    return TypeSystemOperations.Defaults.convertVariance(g);
  }

  @Override
  public int argumentListSize(Marker7 xx) {
    return TypeSystemOperations.Defaults.argumentListSize(this, xx);
  }

  @Override
  public boolean identicalArguments(SimpleTypeNode de, SimpleTypeNode de1) {
    return TypeSystemOperations.Defaults.identicalArguments(de, de1);
  }

  public boolean isNotStaticType(ThemedContext rc) {
    return TypeSystemOperations.Defaults.isNotStaticType(rc);
  }

  @Override
  public boolean isClassType(SimpleTypeNode receiver) {
    Intrinsics.f(receiver, "$receiver");

    return isClassConstructor(typeConstructorOf(receiver));
  }

  @Override
  public boolean isDefinitelyNotNullable(ThemedContext rc) {
    return TypeSystemOperations.Defaults.isDefinitelyNotNullable(this, rc);
  }

  @Override
  public SimpleTypeNode upperBoundIfFlexible(ThemedContext rc) {
    return TypeSystemOperations.Defaults.upperBoundIfFlexible(this, rc);
  }

  @Override
  public ResolvedType typeOfArgument(TypeArgumentNode yx) {
    return TypeSystemOperations.Defaults.typeOfArgument(yx);
  }

  @Override
  public boolean isPrimitiveType(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.isPrimitiveType(de);
  }

  @Override
  public boolean hasRecursiveBounds(TypeParameterNode d, TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.hasRecursiveBounds(d, hy);
  }

  @Override
  public boolean isIntegerLiteralConstructor(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.isIntegerLiteralConstructor(hy);
  }
  @Override
  public AnnotatedKotlinType asSimpleType(ThemedContext rc) {
    return TypeSystemOperations.Defaults.asSimpleType(rc);
  }

  @Override
  public CapturedArgument projectionOf(CaptureSource bx) {
    return TypeSystemOperations.Defaults.projectionOf(bx);
  }

  @Override
  public AnnotatedKotlinType withNullability(SimpleTypeNode de, boolean z) {
    return TypeSystemOperations.Defaults.withNullability(de, z);
  }

  @Override
  public NotNullTypeNode asNotNullType(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.asNotNullType(de);
  }

  @Override
  public ConstructorNode typeConstructorOf(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.typeConstructorOf(de);
  }

  @Override
  public SupertypePolicy supertypePolicy(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.supertypePolicy(this, de);
  }

  @Override
  public AnnotatedKotlinType upperBound(ThemedContextHolder k) {
    return TypeSystemOperations.Defaults.upperBound(k);
  }

  @Override
  public boolean isDenotable(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.isDenotable(hy);
  }

  @Override
  public AnnotatedKotlinType lowerBound(ThemedContextHolder k) {
    return TypeSystemOperations.Defaults.lowerBound(k);
  }

  @Override
  public boolean isClassConstructor(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.isClassConstructor(hy);
  }

  @Override
  public CapturedTypeNode asCapturedType(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.asCapturedType(this, de);
  }

  @Override
  public AnnotatedKotlinType originalOf(WrappedTypeNode bm) {
    return TypeSystemOperations.Defaults.originalOf(bm);
  }

  @Override
  public boolean isIntegerLiteralType(SimpleTypeNode receiver) {
    Intrinsics.f(receiver, "$receiver");

    return isIntegerLiteralConstructor(typeConstructorOf(receiver));
  }

  @Override
  public ResolvedType toNotNullType(ThemedContext rc) {
    return TypeSystemOperations.Defaults.toNotNullType(rc);
  }

  @Override
  public CapturedTypeConstructor capturedConstructorOf(CapturedTypeNode cx1) {
    return TypeSystemOperations.Defaults.capturedConstructorOf(cx1);
  }

  @Override
  public TypeParameterNode getParameter(TypeConstructorNode hy, int i) {
    return TypeSystemOperations.Defaults.getParameter(hy, i);
  }

  @Override
  public boolean isStarProjection(TypeArgumentNode yx) {
    return TypeSystemOperations.Defaults.isStarProjection(yx);
  }

  /**
   * Returns null instead of failing for any index outside 0 to argumentsCount minus one, so index
   * 2 of a type with two arguments gives null.
   */
  @Override
  public TypeArgumentNode getArgumentOrNull(SimpleTypeNode receiver, int i) {
    Intrinsics.f(receiver, "$receiver");

    return i >= 0 && i < argumentsCount(receiver) ? getArgument(receiver, i) : null;
  }

  @Override
  public TypeConstructorNode typeConstructor(ThemedContext rc) {
    return TypeSystemOperations.Defaults.typeConstructor(this, rc);
  }

  /**
   * A captured type is found only through its simple-type view; a receiver with no simple form
   * never counts as captured.
   */
  @Override
  public boolean isCapturedType(SimpleTypeNode receiver) {
    Intrinsics.f(receiver, "$receiver");

    AnnotatedKotlinType simpleType = asSimpleType(receiver);
    return (simpleType != null ? asCapturedType(simpleType) : null) != null;
  }

  @Override
  public ParameterView parameterViewOf(ThemedContext rc) {
    return TypeSystemOperations.Defaults.parameterViewOf(rc);
  }

  @Override
  public void verifyConstructor(SimpleTypeNode de, TypeConstructorNode hy) {
  }

  @Override
  public SimpleTypeNode lowerBoundIfFlexible(ThemedContext rc) {
    return TypeSystemOperations.Defaults.lowerBoundIfFlexible(this, rc);
  }

  /**
   * Both must hold: the constructor is the Nothing constructor, and isNotStaticType reports false.
   */
  @Override
  public boolean isNothing(ThemedContext receiver) {
    Intrinsics.f(receiver, "$receiver");

    return isNothingConstructor(typeConstructor(receiver)) && !isNotStaticType(receiver);
  }

  @Override
  public boolean isSpecialType(ThemedContext receiver) {
    Intrinsics.f(receiver, "$receiver");

    return receiver instanceof SpecialTypeNode;
  }

  @Override
  public boolean isFinalClassConstructor(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.isFinalClassConstructor(hy);
  }

  @Override
  public boolean isInferenceStub(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.isInferenceStub(de);
  }

  @Override
  public ResolvedType intersectTypes(ArrayList arrayList) {
    return TypeSystemOperations.Defaults.intersectTypes(arrayList);
  }

  @Override
  public ThemedContext normalizeType(ThemedContext rc) {
    return TypeSystemOperations.Defaults.normalizeType(this, rc);
  }

  @Override
  public boolean isEqualConstructors(TypeConstructorNode hy, TypeConstructorNode hy1) {
    return TypeSystemOperations.Defaults.isEqualConstructors(hy, hy1);
  }

  @Override
  public boolean isAnyConstructor(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.isAnyConstructor(hy);
  }

  @Override
  public boolean isIntersection(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.isIntersection(hy);
  }

  @Override
  public AnnotatedKotlinType unwrapNotNull(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.unwrapNotNull(de);
  }

  @Override
  public Marker7 argumentsOf(SimpleTypeNode de) {
    return TypeSystemOperations.Defaults.argumentsOf(de);
  }

  @Override
  public boolean isProjectionNotNull(CapturedTypeNode cx) {
    return TypeSystemOperations.Defaults.isProjectionNotNull(cx);
  }
  /**
   * Dynamic means the type has a flexible form whose toTypeConstructor result is non-null; a type
   * with no flexible form is never dynamic.
   */
  @Override
  public boolean isDynamic(ThemedContext receiver) {
    Intrinsics.f(receiver, "$receiver");

    FlexibleTypeNode h = asFlexibleType(receiver);
    return (h != null ? toTypeConstructor(h) : null) != null;
  }

  @Override
  public int argumentsCount(ThemedContext rc) {
    return TypeSystemOperations.Defaults.argumentsCount(rc);
  }

  @Override
  public int parametersCount(TypeConstructorNode hy) {
    return TypeSystemOperations.Defaults.parametersCount(hy);
  }
  public DynamicTypeNode toTypeConstructor(ThemedContextHolder k) {
    return TypeSystemOperations.Defaults.toTypeConstructor(k);
  }

  /**
   * Only SimpleTypeNode receivers can give true; every other kind returns false without consulting
   * the defaults.
   */
  public boolean isMarkedNullableType(ThemedContext receiver) {
    Intrinsics.f(receiver, "$receiver");

    return receiver instanceof SimpleTypeNode && isMarkedNullable((SimpleTypeNode) receiver);
  }

  /**
   * Returns the receiver itself when it has no simple-type view or when the nullable copy comes
   * back null, so a non-null receiver never yields null.
   */
  public ThemedContext makeNullable(ThemedContext receiver) {
    Intrinsics.f(receiver, "$receiver");
    AnnotatedKotlinType it = asSimpleType(receiver);
    if (it != null) {
      AnnotatedKotlinType nullableType = withNullability(it, true);
      if (nullableType != null) {
        receiver = nullableType;
      }
    }
    return receiver;
  }

  /**
   * Picks the largest unit the value reaches and formats a rounded count. Units have fixed
   * lengths: a month is 31 days and a year is 12 such months (372 days), so 400 days prints "1
   * year". Values under one second, negatives included, give the fixed phrase, and 100 such years
   * or more give "centuries".
   */
  public static String formatDuration(double seconds) {
    final double oneMinute = 60d;
    final double oneHour = oneMinute * 60d;
    final double oneDay = oneHour * 24d;

    final double oneMonth = oneDay * 31d;
    final double oneYear = oneMonth * 12d;
    final double oneCentury = oneYear * 100d;


    if (seconds < 1) {
      return "less than a second";
    }
    String template = "%s second";
    double numUnits = seconds;

    // Seconds are not divided, so 45.6 prints "46 seconds".
    if (seconds < oneMinute) {
      template = "%s second";
      numUnits = seconds;
    } else if (seconds < oneHour) {
      template = "%s minute";
      numUnits = divideDouble(seconds, oneMinute);
    } else if (seconds < oneDay) {
      template = "%s hour";
      numUnits = divideDouble(seconds,oneHour);
    } else if (seconds < oneMonth) {
      template = "%s day";
      numUnits = divideDouble( seconds, oneDay);
    } else if (seconds < oneYear) {
      template = "%s month";
      numUnits = divideDouble( seconds, oneMonth);
    } else if (seconds < oneCentury) {
      template = "%s year";
      numUnits = divideDouble( seconds, oneYear);
    } else {
      return "centuries";
    }
    return formatUnit(template, numUnits);
  }

  /**
   * The int argument is the BigDecimal rounding mode (5 is ROUND_HALF_DOWN), and the quotient
   * keeps the dividend's scale. A whole number of seconds has scale 0, so 90/60 = 1.5 becomes 1
   * and 150/60 = 2.5 becomes 2. A fractional dividend keeps the digits of its exact binary value.
   */
  public static double divideDouble(final double a, final double b) {
    return new BigDecimal(a).divide(new BigDecimal(b), 5).doubleValue();
  }

  /**
   * Rounds half up to a whole count and fills the template, so 2.4 gives "2 hours". The plural "s"
   * is dropped only when the value before rounding is exactly 1.0. A null count returns the
   * template unfilled.
   */
  public static String formatUnit(String template, Double numUnits) {
    if (numUnits == null) {
      return template;
    }else {
      long nnn = Math.round(numUnits);
      String s = String.format(template, nnn);
      return s+((numUnits == 1.0) ? "" : "s");
    }
  }

  /**
   * Mode is a one-based selector: 1 builds a LazyValue (the type createSynchronizedLazy returns),
   * 2 a PublicationLazyValue and 3 an UnsyncLazyValue. Zero throws a NullPointerException through
   * throw null, and any other value throws UnmatchedCaseException.
   */
  @SuppressWarnings("unchecked")
  public static final LazyProvider createLazy(int mode,final Function0 initializer) {
    WalletHelpers.checkNotNullArg(mode,"mode");
    Intrinsics.f(initializer, "initializer");
    if (mode == 0) {
      throw null;
    }
    switch (mode - 1) {
      case 0:
        return new LazyValue(initializer);
      case 1:
        return new PublicationLazyValue(initializer);
      case 2:
        return new UnsyncLazyValue(initializer);
      default:
        throw new UnmatchedCaseException();
    }
  }
  /**
   * Gives the same kind of value as createLazy with mode 1, without the mode check.
   */
  public static final LazyValue createSynchronizedLazy(final Function0 initializer) {
    Intrinsics.f(initializer, "initializer");
    return new LazyValue(initializer);
  }

  /**
   * Labels are ordered as in the dotted name, leftmost first. The recursion hashes the remaining
   * labels first, copies that result into a 64-byte buffer, writes the first label's
   * CryptoHash.sha3 from offset 32, and hashes the buffer. For ["foo", "eth"] this is
   * sha3(sha3(emptyHash + sha3("eth")) + sha3("foo")).
   */
  public static byte[] computeNamehash(String[] name) {
    // An empty first label ends the recursion, so ["", "eth"] equals the empty-name result. An
    // empty label further in drops itself and every label after it, so ["a", "", "b"] hashes like
    // ["a"].
    if (name.length == 0 || name[0].equals("")) {
      return emptyHash;
    } else {
      byte[] subAns = computeNamehash(name.length == 1 ? new String[0] : Arrays.copyOfRange(name, 1, name.length));
      byte[] ans = Arrays.copyOf(subAns, 64);
      byte[] labelHash = CryptoHash.sha3(name[0].getBytes(StandardCharsets.UTF_8));
      System.arraycopy(labelHash, 0, ans, 32, labelHash.length);
      return CryptoHash.sha3(ans);
    }
  }
  static {
    int[] attrs = new int[13];
    attrs[0] = android.R.attr.minWidth;
    attrs[1] = android.R.attr.minHeight;
    attrs[2] = R.attr.cardBackgroundColor;
    attrs[3] = R.attr.cardCornerRadius;
    attrs[4] = R.attr.cardElevation;
    attrs[5] = R.attr.cardMaxElevation;
    attrs[6] = R.attr.cardPreventCornerOverlap;
    attrs[7] = R.attr.cardUseCompatPadding;
    attrs[8] = R.attr.contentPadding;
    attrs[9] = R.attr.contentPaddingBottom;
    attrs[10] = R.attr.contentPaddingLeft;
    attrs[11] = R.attr.contentPaddingRight;
    attrs[12] = R.attr.contentPaddingTop;
    cardAttributes = attrs;
  }
}
