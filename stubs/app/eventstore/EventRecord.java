// Stand-in for datatransport's EventInternal metadata entry: one name/value pair of a stored event.
package app.eventstore;

import java.util.Objects;

public final class EventRecord {
    public final String name;
    public final String value;

    public EventRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EventRecord && ((EventRecord) other).name.equals(name) && Objects.equals(((EventRecord) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
