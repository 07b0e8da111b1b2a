// Stand-in for firebase-components' Event: a payload published on the component event bus (a parameter type only).
package events;

public final class ResultEvent {
}
