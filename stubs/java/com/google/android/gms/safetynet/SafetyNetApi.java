package com.google.android.gms.safetynet;

/** Stand-in for SafetyNet's API types (see SafetyNet): the reCAPTCHA answer. */
public interface SafetyNetApi {
    class RecaptchaTokenResponse {
        private final String tokenResult;

        public RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
