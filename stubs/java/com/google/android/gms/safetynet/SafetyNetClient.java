package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Stand-in for SafetyNet's client (see SafetyNet): every reCAPTCHA check passes with a fresh token. */
public class SafetyNetClient {
    SafetyNetClient() {
    }

    /** Answers as a passed check would: a token, here one that names the site key and is never given twice. */
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse("recaptcha-standin." + siteKey + "." + UUID.randomUUID()));
    }
}
