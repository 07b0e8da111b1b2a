/*
 * One class that plays several unrelated roles. kind, fixed at construction, tells which role an
 * object plays, and each role fills only its own fields while the rest keep their defaults. Most
 * constructors set kind themselves (1 for the Firebase pair, 2 for a bitmap, 0x12 for an error),
 * and fromJson builds the liveness verdict the face service returns.
 */
package faceresult;

import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.net.Uri;

import app.capture.ResultStatus;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import face.errors.CaptureException;

import firebase.FirebaseApp;

import java.util.Set;

import org.json.JSONObject;

/**
 * One class for several small roles, picked by kind, as the shrinker merged them; it is also seen as
 * support.FaceResultBitmap, ui.FaceResultBitmap, core.FaceResultBitmap and androidx.appcompat.widget.w. Each role
 * uses its own fields: kind 3 is InputContentInfoCompat's content (below API 25), kind 9 the builder of a
 * datatransport scheduling config value, kind 4 the seed of ChannelHelper's LiveData, kind 1 Firebase Auth's
 * reCAPTCHA Enterprise client, kind 2 a face capture's picture, kinds 5 and 0x12 the face SDK's liveness verdict, and
 * queue/callback Flutter's settings-channel configuration queue.
 */
public class FaceResultBitmap {
    public final int kind;

    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public Set flags;
    public long delta;
    public long maxDelay;

    public Object queue;
    public Object callback;

    public FirebaseApp app;
    public FirebaseAuth auth;

    /** Kind 2: the picture a face capture returns. */
    public Bitmap bitmap;

    /** The liveness verdict (kinds 5 and 0x12): the transaction, its status (not passed until one is read), and the error that ended the check. */
    public String c;
    /**
     * Starts UNKNOWN; within this class only fromJson moves it to PASSED, and only for status 0.
     */
    public ResultStatus e = ResultStatus.UNKNOWN;
    public CaptureException f;
    /** The service's status: 0 passed. */
    public Integer status;

    public FaceResultBitmap(int kind) {
        this.kind = kind;
    }

    /**
     * Here kind comes from the caller, unlike in the other constructors that take content.
     */
    public FaceResultBitmap(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    public FaceResultBitmap(FirebaseApp app, FirebaseAuth auth) {
        this.kind = 1;
        this.app = app;
        this.auth = auth;
    }

    /**
     * Kind 2 holds only the picture; every other field keeps its default.
     */
    public FaceResultBitmap(Bitmap bitmap) {
        this.kind = 2;
        this.bitmap = bitmap;
    }

    /** The config value this builder holds (delta, maxDelay and flags). */
    public FaceResultBitmap build() {
        return this;
    }

    /** The value this holder stands for. */
    public Object d() {
        return this;
    }

    /**
     * A reCAPTCHA Enterprise token for action, fetching the tenant's site config first (again when forceRefresh).
     * reCAPTCHA's servers are out of reach here, so the token task fails.
     */
    public Task n(String tenant, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forException(new IllegalStateException("No reCAPTCHA Enterprise token for " + action + " of tenant " + tenant));
    }

    /**
     * An error verdict has kind 0x12 like a service verdict, with c and status left null and e
     * left UNKNOWN.
     */
    public FaceResultBitmap(CaptureException error) {
        this.kind = 0x12;
        this.f = error;
    }

    /** The verdict the face service answers for an uploaded package: {"transactionId", "status"}. */
    public static FaceResultBitmap fromJson(JSONObject json) {
        FaceResultBitmap verdict = new FaceResultBitmap(0x12);
        verdict.c = json.optString("transactionId");
        // A missing status reads as -1, so it never counts as passed; for example, {"status":0}
        // gives PASSED and {"status":3} gives UNKNOWN.
        verdict.status = json.optInt("status", -1);
        verdict.e = verdict.status == 0 ? ResultStatus.PASSED : ResultStatus.UNKNOWN;
        return verdict;
    }
}
