package com.walletconnect;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorParser implements xi {
  public static uc0 service;

  public static r44 store;

  public static eo3 repository;

  public static ff2 session;

  public static r64 manager;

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
    Intrinsics.e(parameterTypes, "parameterTypes");
    String parameters = bg.N0(parameterTypes, "(", ")", aw3.c);
    Class returnType = method.getReturnType();
    Intrinsics.e(returnType, "returnType");
    return name + parameters + ho3.b(returnType);
  }

  public static String parseSignupError(String jsonStr) {
    // Stays "unknown" unless the first username message matches one of the two exact texts below.
    String errorMessage = "unknown";
    try {
      // Malformed JSON, empty input (fromJson returns null) or an empty username array all throw.
      // Each is logged and leaves "unknown".
      JsonObject jsonObject = new Gson().fromJson(jsonStr, JsonObject.class);
      JsonArray usernameArray = jsonObject.getAsJsonArray("username");
      if (usernameArray != null) {
        // Only the first element is compared, and only by exact string equality.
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
  public jr3 a(ev3 route, nt3 response) {
    Intrinsics.f(response, "response");
    // Always returns null, whatever the route and response.
    return null;
  }
}
