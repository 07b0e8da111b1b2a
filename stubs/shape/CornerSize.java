// Stand-in for Material's CornerSize: a corner's size for given bounds.
package shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
