package io.ixmerex;

/** Build constants of the app; the reCAPTCHA site key is the placeholder the app ships with. */
public final class BuildConfig {
    public static final String RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";

    private BuildConfig() {
    }
}
