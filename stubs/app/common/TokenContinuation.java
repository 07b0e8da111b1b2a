// Stand-in for the Firebase Auth call that a reCAPTCHA token completes: it runs once the token task is done.
package app.common;

import com.google.android.gms.tasks.Continuation;

public interface TokenContinuation extends Continuation {
}
