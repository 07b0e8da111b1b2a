/*
 * A marker interface that adds nothing to UiListener; BaseUiFragment uses it as its type argument.
 */
package app.liveness.ui;

public interface UiFragmentCallback extends UiListener {}
