// Stand-in for Flutter's BinaryMessenger.TaskQueue: a token for the queue that a channel's handler runs on.
package app.model;

public interface DispatchQueue {
}
