// Stand-in for a plugin request's callback (a slot type only).
package app.plugin;

public interface RequestCallback {
}
