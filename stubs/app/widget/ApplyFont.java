// Stand-in for Material's CancelableFontCallback.ApplyFont as the shrunk lambda holds it: the font request's
// target (the collapsing text).
package app.widget;

public final class ApplyFont {
    public final Object target;

    public ApplyFont(Object target) {
        this.target = target;
    }
}
