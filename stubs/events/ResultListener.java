// Stand-in for firebase-components' EventHandler.
package events;

public interface ResultListener {
    void onResult(ResultEvent event);
}
