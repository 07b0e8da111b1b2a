// Stand-in for the shrunk holder of a font request's target (the collapsing text).
package app.widget;

public final class SectorInfo {
    public final Object target;

    public SectorInfo(Object target) {
        this.target = target;
    }
}
