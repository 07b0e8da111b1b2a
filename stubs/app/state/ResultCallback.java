// Stand-in for the consumeMessage callback of DataStore's SimpleActor (a slot type only).
package app.state;

public interface ResultCallback {
}
