// Stand-in for a Flutter plugin's pending Pigeon Result, completed when its task ends.
package app.plugin;

public interface PendingResultCallback {
}
