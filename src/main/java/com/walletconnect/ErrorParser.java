/*
 * Holds unrelated helpers: an OkHttp Authenticator that declines every challenge, Android
 * attribute-id tables for drawable resources, a builder of JVM method signatures and a mapper from
 * a signup error JSON body to an English message. No member calls another, so each can be changed
 * on its own.
 */
package com.walletconnect;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class ErrorParser implements Authenticator {
  // Nothing reads these five; the types the shrinker gave them stand nowhere, so they are plain Objects.
  public static Object service;

  public static Object store;

  public static Object repository;

  public static Object session;

  public static Object manager;

  public static final int[] transitionAttrs = {
      android.R.attr.dither,
      android.R.attr.visible,
      android.R.attr.variablePadding,
      android.R.attr.constantSize,
      android.R.attr.enterFadeDuration,
      android.R.attr.exitFadeDuration
  };

  public static final int[] idDrawableAttrs = {
      android.R.attr.id,
      android.R.attr.drawable
  };

  public static final int[] animatedSelectorAttrs = {
      android.R.attr.drawable,
      android.R.attr.toId,
      android.R.attr.fromId,
      android.R.attr.reversible
  };

  // Builds the method name followed by its parameter and return type descriptors.
  public static final String methodSignature(Method method) {
    String name = method.getName();
    Class[] parameterTypes = method.getParameterTypes();
    Intrinsics.checkNotNullExpressionValue(parameterTypes, "parameterTypes");
    // The parameters are joined with no separator between "(" and ")", and -1 puts no limit on
    // their count. Example: int foo(String, long) gives "foo(Ljava/lang/String;J)I".
    String parameters = ArraysKt.joinToString(parameterTypes, "", "(", ")", -1, "...", type -> ReflectClassUtilKt.getDesc((Class<?>) type));
    Class returnType = method.getReturnType();
    Intrinsics.checkNotNullExpressionValue(returnType, "returnType");
    return name + parameters + ReflectClassUtilKt.getDesc(returnType);
  }

  /**
   * The result is "unknown" unless the first username entry equals one of two fixed server
   * messages. Malformed JSON, a null body, a non-array username or an empty array throws inside
   * the try and also ends as "unknown".
   */
  public static String parseSignupError(String jsonStr) {
    String errorMessage = "unknown";
    try {
      JsonObject jsonObject = new Gson().fromJson(jsonStr, JsonObject.class);
      JsonArray usernameArray = jsonObject.getAsJsonArray("username");
      if (usernameArray != null) {
        // Only element 0 is compared, and the match must be exact.
        if (usernameArray.get(0).getAsString().equals("کاربری با آن نام کاربری وجود دارد.")) {
          errorMessage = "this UserName is already exist";
        } else if (usernameArray.get(0).getAsString().equals("ثبت نام با شماره موبایل یا ایمیل امکان پذیر است.")) {
          errorMessage = "Please input a Valid Email";
        }
      }
    } catch (Exception e) {
      Log.e("signupMapper get Error", "in catch " + e.getLocalizedMessage() + ": ");

    }
    return errorMessage;
  }

  @Override
  public Request authenticate(Route route, Response response) {
    Intrinsics.checkNotNullParameter(response, "response");
    // Returning null tells OkHttp not to retry, so the 401 response goes back to the caller as it
    // is.
    return null;
  }
}
