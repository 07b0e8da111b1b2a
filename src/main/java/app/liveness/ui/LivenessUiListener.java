/*
 * A marker interface that adds nothing to UiListener; NotificationUiFragment uses it as its type
 * argument.
 */
package app.liveness.ui;

public interface LivenessUiListener extends UiListener {}
