// Stand-in for Firebase Auth's reCAPTCHA error checks, on the backend's error codes in a failure's message.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadg {
    private zzadg() {
    }

    /** The backend refused the reCAPTCHA token it was given. */
    public static boolean zzc(Exception exception) {
        return exception.getMessage() != null && exception.getMessage().contains("INVALID_RECAPTCHA_TOKEN");
    }

    /** The call needs a reCAPTCHA token, so the reCAPTCHA Enterprise flow may supply one. */
    public static boolean zzd(Exception exception) {
        return exception.getMessage() != null && exception.getMessage().contains("MISSING_RECAPTCHA_TOKEN");
    }
}
