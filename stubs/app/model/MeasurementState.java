// Stand-in for a Play services measurement component as its state check reads it: its app identifier and log.
package app.model;

public class MeasurementState {
    public String identifier;
    public EventLog log;

    public MeasurementState(String identifier, EventLog log) {
        this.identifier = identifier;
        this.log = log;
    }

    /** A component is used only once it is created. */
    public static void checkReady(EventLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
