// Stand-in for androidx's RecyclerView: a view group that hands its size to its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    private g1_2 layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public g1_2 getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(g1_2 layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        layoutManager.n = getWidth();
        layoutManager.o = getHeight();
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (layoutManager != null) {
            layoutManager.n = width;
            layoutManager.o = height;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
