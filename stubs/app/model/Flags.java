// Stand-in for Play services measurement's flag for retrying the trigger-URI registration.
package app.model;

public enum Flags {
    TRIGGER_URI_RETRY
}
