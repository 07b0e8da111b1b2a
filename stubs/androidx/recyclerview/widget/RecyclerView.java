// Stand-in for androidx's RecyclerView: a view group that hands its size to its layout manager, with its
// LayoutManager (its size and its RecyclerView's padding) and ItemDecoration.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null manager throws NullPointerException here, while androidx accepts null. androidx
        // also throws if the manager is already attached to another RecyclerView.
        layoutManager.recyclerView = this;
        layoutManager.width = getWidth();
        layoutManager.height = getHeight();
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (layoutManager != null) {
            layoutManager.width = width;
            layoutManager.height = height;
        }
    }

    /**
     * Nothing is laid out here, while androidx has the layout manager place the children.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int width;
        int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getPaddingBottom() {
            return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
        }

        public int getPaddingLeft() {
            return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingRight() {
            return recyclerView != null ? recyclerView.getPaddingRight() : 0;
        }

        public int getPaddingTop() {
            return recyclerView != null ? recyclerView.getPaddingTop() : 0;
        }

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }
    }

    public abstract static class ItemDecoration {
        /** Draws over the items; nothing by default. */
        public void onDrawOver(Canvas canvas, RecyclerView parent) {
        }
    }
}
