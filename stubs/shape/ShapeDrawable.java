// Stand-in for Material's MaterialShapeDrawable as its stroke corners read it: half the stroke is inside the shape.
package shape;

public class ShapeDrawable {
    public float strokeWidth;

    public float getInset() {
        return strokeWidth / 2f;
    }
}
