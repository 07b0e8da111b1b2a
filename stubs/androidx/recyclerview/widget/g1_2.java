// Stand-in for androidx's RecyclerView.LayoutManager: its size and its RecyclerView's padding.
package androidx.recyclerview.widget;

public abstract class g1_2 {
    RecyclerView recyclerView;
    /** Width. */
    public int n;
    /** Height. */
    public int o;

    /** Padding bottom. */
    public int D() {
        return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
    }

    /** Padding left. */
    public int E() {
        return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
    }

    /** Padding right. */
    public int F() {
        return recyclerView != null ? recyclerView.getPaddingRight() : 0;
    }

    /** Padding top. */
    public int G() {
        return recyclerView != null ? recyclerView.getPaddingTop() : 0;
    }

    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
