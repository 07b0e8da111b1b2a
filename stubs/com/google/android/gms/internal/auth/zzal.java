// Stand-in for Play services auth's work account API, the owner of its calls.
package com.google.android.gms.internal.auth;

public final class zzal {
}
