// Stand-in for Play services measurement's log levels as its log bridge receives them.
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG,
    ERROR,
    INFO,
    VERBOSE,
    WARN
}
