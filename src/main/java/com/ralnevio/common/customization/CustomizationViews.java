/*
 * Builds and places views inside one or two ConstraintLayouts from a JSON description.
 * applyCustomization parses the JSON by reflection into JsonCustomization through parseObject and
 * parseObjectList. It then strips every child except buttons whose tags are still listed. For each
 * described object it creates an ImageView or TextView, or reuses or creates a Button, styles it
 * with the shared apply helpers, sizes it with buildLayoutParams and positions it with a
 * ConstraintSet from buildConstraints. Each view must be in its layout before its set is built,
 * since the set is cloned from the layout's current children; JSON dimensions are dp, converted
 * with dpToPx.
 */
package com.ralnevio.common.customization;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class CustomizationViews {
    /**
     * Rebuilds the customized views from custJSON. backLayout may be null, and then every object
     * goes to layout. onClickListener is attached only to buttons created in this call; reused
     * buttons keep the listener they already had.
     */
    public static void applyCustomization(ConstraintLayout layout, ConstraintLayout backLayout, JSONObject custJSON, View.OnClickListener onClickListener) {
        JsonCustomization customization = null;
        try {
            if (custJSON != null) {
                customization = (JsonCustomization) parseObject(custJSON, JsonCustomization.class);
            }
        } catch (Exception e) {
            // A parse failure is only logged and leaves customization null, so the removal below
            // strips every child of both layouts and nothing is added.
            e.printStackTrace();
        }

        // Must run before views are added: it drops every image and label from earlier calls and
        // every button no longer listed, so buttons still listed survive to be found by tag below.
        removeStaleButtons(layout, customization);
        removeStaleButtons(backLayout, customization);

        if (customization != null) {
            // If an object sets several kinds, image wins over label and label over button.
            for (ViewObject object : customization.getObjects()) {

                if (object.getImage() != null) {
                    Image image = object.getImage();

                    // Back layer 1 selects backLayout when one was passed; any other value, or a
                    // null backLayout, selects layout.
                    ConstraintLayout finLayout = backLayout != null && (image.getBackLayer() == 1) ? backLayout : layout;
                    Context context = finLayout.getContext();

                    ImageView imageView = new ImageView(context);
                    // A generated id is required because the ConstraintSet built below keys every
                    // constraint by view id.
                    imageView.setId(View.generateViewId());
                    applyBackground(context, image.getBackground(), image.getBorderRadius(), imageView);
                    applyPadding(context, image.getPadding(), imageView);
                    imageView.setAlpha(image.getAlpha());
                    imageView.setLayoutParams(buildLayoutParams(context, image.getSize(), image.getMargin()));

                    if (image.getContentMode() != null) {
                        ImageView.ScaleType scaleType;

                        // Unknown modes leave the ImageView's default scale type; center also lets
                        // the view bounds adjust to keep the drawable's aspect ratio.
                        switch (image.getContentMode()) {
                            case "center":
                                scaleType = ImageView.ScaleType.CENTER;
                                imageView.setScaleType(scaleType);
                                imageView.setAdjustViewBounds(true);
                                break;
                            case "fill":
                                scaleType = ImageView.ScaleType.FIT_XY;
                                imageView.setScaleType(scaleType);
                                break;
                            case "crop":
                                scaleType = ImageView.ScaleType.CENTER_CROP;
                                imageView.setScaleType(scaleType);
                                break;
                        }
                    }

                    // Added before the constraint set is built, since buildConstraints clones the
                    // layout's current children and applyTo only affects views inside the layout.
                    finLayout.addView(imageView);

                    // Inline Base64 data takes precedence over a drawable name; a name that does
                    // not resolve (id 0) leaves the view without an image.
                    if (image.getData() != null) {
                        final byte[] buffer = Base64.decode(image.getData(), Base64.NO_WRAP);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                        imageView.setImageBitmap(bitmap);
                    } else if (image.getName() != null) {
                        int resId = finLayout.getResources().getIdentifier(image.getName(), "drawable", context.getPackageName());
                        if (resId != 0) {
                            imageView.setImageResource(resId);
                        }
                    }
                    imageView.requestLayout();

                    ConstraintSet constraints = buildConstraints(context, finLayout, imageView, image.getPosition(), image.getMargin());
                    constraints.applyTo(finLayout);
                    // Clearing the layout's stored constraint set keeps it from being reapplied
                    // over the params that applyTo has just written into the children.
                    finLayout.setConstraintSet(null);
                    finLayout.requestLayout();
                } else if (object.getLabel() != null) {

                    Label label = object.getLabel();

                    ConstraintLayout finLayout = backLayout != null && (label.getBackLayer() == 1) ? backLayout : layout;
                    Context context = finLayout.getContext();

                    TextView textView = new TextView(context);
                    textView.setId(View.generateViewId());
                    textView.setText(label.getText());
                    // Sizes of zero or below keep the default text size; positive values are in
                    // sp, so they follow the user's font scale.
                    if (label.getFontSize() > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, label.getFontSize());
                    }
                    if (label.getFontColor() != null) {
                        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                        // IllegalArgumentException on other strings.
                        textView.setTextColor(Color.parseColor(label.getFontColor()));
                    }
                    applyBackground(context, label.getBackground(), label.getBorderRadius(), textView);
                    applyPadding(context, label.getPadding(), textView);
                    applyAlignment(textView, label.getAlignment());
                    // Sets the default family in the chosen style; if a font name resolves below,
                    // that typeface replaces this one.
                    applyFontStyle(textView, label.getFontStyle());
                    textView.setAlpha(label.getAlpha());

                    if (label.getFontName() != null) {
                        int resId = finLayout.getResources().getIdentifier(label.getFontName(), "font", context.getPackageName());
                        if (resId != 0) {
                            Typeface typeface;
                            // Resources.getFont exists from API 26; ResourcesCompat covers older
                            // versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                typeface = finLayout.getResources().getFont(resId);
                            } else {
                                typeface = ResourcesCompat.getFont(context, resId);
                            }
                            textView.setTypeface(typeface);
                        }
                    }

                    // Params are set before addView here, so the label enters the layout with its
                    // final size.
                    textView.setLayoutParams(buildLayoutParams(context, label.getSize(), label.getMargin()));
                    finLayout.addView(textView);

                    ConstraintSet constraints = buildConstraints(context, finLayout, textView, label.getPosition(), label.getMargin());
                    constraints.applyTo(finLayout);
                    finLayout.setConstraintSet(null);
                    finLayout.requestLayout();
                } else if (object.getButton() != null) {
                    Button button = object.getButton();

                    ConstraintLayout finLayout = backLayout != null && (button.getBackLayer() == 1) ? backLayout : layout;
                    Context context = finLayout.getContext();

                    android.widget.Button btn = null;

                    // Buttons are matched by tag across calls: a button kept by removeStaleButtons
                    // is restyled in place and keeps its id, its listener and the style it was
                    // created with.
                    View existingView = finLayout.findViewWithTag(button.getTag());
                    if (existingView instanceof android.widget.Button) {
                        btn = (android.widget.Button) existingView;
                    } else {
                        if (button.getStyle() != null) {
                            // The style name is resolved as a style resource and applied as a
                            // theme overlay on the button's context; an unknown name gives id 0
                            // and falls back to a plain Button.
                            int buttonStyleID = finLayout.getResources().getIdentifier(button.getStyle(), "style", context.getPackageName());
                            if (buttonStyleID != 0) {
                                btn = new android.widget.Button(new ContextThemeWrapper(context, buttonStyleID), null, 0);
                            }
                        }
                        if (btn == null) {
                            btn = new android.widget.Button(context);
                        }
                        btn.setOnClickListener(onClickListener);
                        btn.setId(View.generateViewId());
                        // This tag is what removeStaleButtons reads back as an int and what
                        // findViewWithTag matches on later calls.
                        btn.setTag(button.getTag());
                    }

                    btn.setText(button.getTitle());
                    btn.setEnabled(button.getEnabled());

                    if (button.getFontSize() > 0) {
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, button.getFontSize());
                    }

                    if (button.getFontColor() != null) {
                        btn.setTextColor(Color.parseColor(button.getFontColor()));
                    }

                    if (button.getImage() != null) {
                        ButtonImage buttonImage = button.getImage();
                        // Padding 0 leaves the existing gap between drawable and text unchanged;
                        // other values are dp.
                        if (buttonImage.getPadding() != 0)
                            btn.setCompoundDrawablePadding(dpToPx(context, buttonImage.getPadding()));

                        // Inline data wins over a drawable name. The relative setters place start
                        // and end by layout direction, so start is the left side in left-to-right
                        // layouts.
                        if (buttonImage.getData() != null) {
                            final byte[] buffer = Base64.decode(buttonImage.getData(), Base64.NO_WRAP);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                            BitmapDrawable dri = new BitmapDrawable(context.getResources(), bitmap);
                            String placement = buttonImage.getPlacement();
                            if (placement != null) {
                                // Placements other than top, end and bottom put the image at the
                                // start, as does a null placement.
                                switch (placement) {
                                    case "start":
                                        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(dri, null, null, null);
                                        break;
                                    case "top":
                                        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, dri, null, null);
                                        break;
                                    case "end":
                                        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dri, null);
                                        break;
                                    case "bottom":
                                        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, dri);
                                        break;
                                    default:
                                        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(dri, null, null, null);
                                        break;
                                }
                            } else {
                                btn.setCompoundDrawablesRelativeWithIntrinsicBounds(dri, null, null, null);
                            }

                        } else if (buttonImage.getName() != null) {
                            // An unresolved drawable name (id 0) leaves the compound drawables as
                            // they were, so a reused button keeps its previous image.
                            int resId = finLayout.getResources().getIdentifier(buttonImage.getName(), "drawable", context.getPackageName());
                            if (resId != 0) {
                                String placement = buttonImage.getPlacement();
                                if (placement != null) {
                                    switch (placement) {
                                        case "start":
                                            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                                            break;
                                        case "top":
                                            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
                                            break;
                                        case "end":
                                            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
                                            break;
                                        case "bottom":
                                            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, resId);
                                            break;
                                        default:
                                            btn.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                                            break;
                                    }
                                } else {
                                    btn.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                                }
                            }
                        }
                    }

                    applyBackground(context, button.getBackground(), button.getBorderRadius(), btn);
                    applyPadding(context, button.getPadding(), btn);
                    applyAlignment(btn, button.getAlignment());
                    applyFontStyle(btn, button.getFontStyle());
                    btn.setAlpha(button.getAlpha());
                    btn.setLayoutParams(buildLayoutParams(context, button.getSize(), button.getMargin()));

                    // Only a newly created button is added; a reused one was found among
                    // finLayout's children and is already there.
                    if (!(existingView instanceof android.widget.Button)) {
                        finLayout.addView(btn);
                    }

                    ConstraintSet constraints = buildConstraints(context, finLayout, btn, button.getPosition(), button.getMargin());
                    constraints.applyTo(finLayout);
                    finLayout.setConstraintSet(null);
                    finLayout.requestLayout();
                }

            }
        }
    }

    /**
     * Upper-cases the first character to build setter names, e.g. image becomes Image for
     * setImage; the name must be non-empty.
     */
    public static String capitalize(String name) {
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    // Keeps only the buttons whose tag is still present in the customization; every other child is removed.
    public static void removeStaleButtons(ConstraintLayout layout, JsonCustomization customization) {
        if (layout == null)
            return;

        // The index advances only past kept buttons. Example: children [Button tag 1, ImageView,
        // Button tag 2] with only tag 2 listed: button 1 is removed at index 0, the ImageView
        // moves to 0 and is removed, button 2 reaches 0 and is kept, i becomes 1 and the loop
        // ends.
        int i = 0;
        while (i < layout.getChildCount()) {
            View view = layout.getChildAt(i);

            if (view instanceof android.widget.Button) {
                // Buttons here are expected to carry an Integer tag, as applyCustomization sets;
                // it is compared by value with each listed button's tag.
                int tag = (int) view.getTag();
                boolean exists = false;
                if (customization != null) {
                    for (ViewObject object : customization.getObjects()) {
                        if (object.getButton() != null && object.getButton().getTag() == tag) {
                            exists = true;
                            break;
                        }
                    }
                }
                if (exists) {
                    i++;
                    continue;
                }
            }

            // the next child moves to index i after removal
            layout.removeView(view);
        }
    }

    /**
     * The result is truncated toward zero: 5 dp at density 1.5 gives 7.5, returned as 7.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    // 0 means "match constraint" when both opposite margins are given
    public static ConstraintLayout.LayoutParams buildLayoutParams(Context context, Size size, Margin margin) {
        // Example with size null, start and end margins 16, no top or bottom: width 0 stretches
        // between the start and end constraints and height wraps. With a size only positive values
        // count: width 120 at density 2 gives 240 px, and width 0 wraps even when both margins are
        // set.
        ConstraintLayout.LayoutParams params;
        if (size == null) {
            int widthFromMargin = margin != null && margin.getStart() != null && margin.getEnd() != null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            int heightFromMargin = margin != null && margin.getTop() != null && margin.getBottom() != null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            params = new ConstraintLayout.LayoutParams(widthFromMargin, heightFromMargin);
        } else {
            params = new ConstraintLayout.LayoutParams(
                    size.getWidth() > 0 ? dpToPx(context, size.getWidth()) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    size.getHeight() > 0 ? dpToPx(context, size.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        return params;
    }


    /**
     * Builds an instance of _class through its no-argument constructor. It then fills each
     * declared field through a method declared in that class, named set plus the capitalized field
     * name and taking one argument of the field's type.
     */
    public static Object parseObject(JSONObject obj, Class _class) throws IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException, JSONException {
        Object object = _class.newInstance();

        for (Field fld : object.getClass().getDeclaredFields()) {
            String fieldName = fld.getName();
            Field field = object.getClass().getDeclaredField(fieldName);
            Method setter;
            // Interface-typed fields are read as generic lists: the element class is the first
            // type argument, and the JSON array under the field's name goes through
            // parseObjectList.
            if (field.getType().isInterface()) {
                setter = object.getClass().getDeclaredMethod("set" + capitalize(fld.getName()), fld.getType());
                ArrayList arrayList = parseObjectList(obj.optJSONArray(fld.getName()), (Class) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
                setter.invoke(object, arrayList);
            } else {
                // A missing key, or one whose value is an empty string, leaves the field at its
                // default, since optString returns an empty string for a missing key.
                if (obj.optString(fld.getName()).length() > 0) {
                    setter = object.getClass().getDeclaredMethod("set" + capitalize(fld.getName()), fld.getType());
                    if (obj.optJSONObject(fld.getName()) == null) {
                        // JSON numbers arrive as Integer, Long or Double depending on their text,
                        // so setters taking Double get the value through getDouble; e.g. 1 is
                        // passed as 1.0, not as an Integer the reflective call would reject.
                        if (setter.getParameterTypes()[0] == Double.class) {
                            setter.invoke(object, obj.getDouble(fld.getName()));
                        } else {
                            setter.invoke(object, obj.opt(fld.getName()));
                        }
                    } else {
                        // Nested JSON objects recurse, with the field's declared type as the class
                        // to build.
                        setter.invoke(object, parseObject(obj.optJSONObject(fld.getName()), fld.getType()));
                    }
                }
            }
        }

        return object;
    }

    /**
     * Parses each element of list, which must hold only JSON objects, into a new _class instance
     * using the same setter naming as parseObject.
     */
    public static ArrayList parseObjectList(JSONArray list, Class _class) throws IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException, JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.length(); i++) {
            JSONObject obj = list.getJSONObject(i);
            Object object = _class.newInstance();

            for (Field fld : object.getClass().getDeclaredFields()) {
                Method setter;
                if (fld.getType().isArray()) {
                    setter = object.getClass().getDeclaredMethod("set" + capitalize(fld.getName()), fld.getType());
                    ArrayList arrayListInArrayList = parseObjectList(obj.optJSONArray(fld.getName()), (Class) ((ParameterizedType) fld.getGenericType()).getActualTypeArguments()[0]);
                    setter.invoke(object, arrayListInArrayList);
                } else {
                    if (obj.optString(fld.getName()).length() > 0) {
                        setter = object.getClass().getDeclaredMethod("set" + capitalize(fld.getName()), fld.getType());
                        if (obj.optJSONObject(fld.getName()) == null) {
                            // Plain values are passed exactly as opt returns them, so the setter's
                            // parameter type must match the JSON value's boxed type.
                            setter.invoke(object, obj.opt(fld.getName()));
                        } else {
                            setter.invoke(object, parseObject(obj.getJSONObject(fld.getName()), fld.getType()));
                        }
                    }
                }
            }
            // Elements keep the order of the JSON array.
            arrayList.add(object);
        }
        return arrayList;
    }

    /**
     * Does nothing when bgColor is null, so a radius alone has no effect. The dp radius becomes
     * one pixel value repeated for the x and y radii of all four corners; the null inner shapes
     * give a filled rectangle.
     */
    public static void applyBackground(Context context, String bgColor, int radius, View view) {
        if (bgColor != null) {
            float dpRadius = dpToPx(context, radius);
            float[] corners = {dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius, dpRadius};

            ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(corners, null, null));
            bg.getPaint().setColor(Color.parseColor(bgColor));
            view.setBackground(bg);
        }
    }

    /**
     * A null style leaves the current typeface untouched; normal and any unrecognized value reset
     * to the default family at normal weight, because a null family selects the default typeface
     * in the given style.
     */
    public static void applyFontStyle(TextView view, String style) {
        if (style != null) {
            switch (style) {
                case "bold":
                    view.setTypeface(null, Typeface.BOLD);
                    break;
                case "italic":
                    view.setTypeface(null, Typeface.ITALIC);
                    break;
                case "normal":
                default:
                    view.setTypeface(null, Typeface.NORMAL);
                    break;
            }
        }
    }

    /**
     * Each side is converted from dp to px and set relative to layout direction, so start and end
     * swap in right-to-left layouts.
     */
    public static void applyPadding(Context context, Padding padding, View view) {
        if (padding != null) {
            view.setPaddingRelative(dpToPx(context, padding.getStart()),
                    dpToPx(context, padding.getTop()),
                    dpToPx(context, padding.getEnd()),
                    dpToPx(context, padding.getBottom())
            );
        }
    }

    /**
     * Vertical centering is always combined in; null and unrecognized values align left.
     * Gravity.LEFT is absolute, so it does not flip in right-to-left layouts.
     */
    public static void applyAlignment(TextView view, String alignment) {
        if (alignment != null) {
            switch (alignment) {
                case "left":
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    break;
                case "right":
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    break;
                case "center":
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER);
                    break;
                default:
                    view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
        } else {
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
    }

    // Constraint sides: 3 = top, 4 = bottom, 6 = start, 7 = end
    public static ConstraintSet buildConstraints(Context context, ConstraintLayout layout, View view, Position position, Margin margin) {
        ConstraintSet constraints = new ConstraintSet();
        // Cloning copies the constraints of every current child, so the view must already be in
        // layout, and applyTo then rewrites all children from this snapshot plus the new
        // connections.
        constraints.clone(layout);

        // With a position, each axis is placed either by margins to the layout, when that axis
        // value is null, or on a percent guideline that ignores that axis's margins. Without a
        // position, every given margin pins the view to the layout.
        if (position != null) {

            // horizontal
            if (position.getH() == null) {
                int viewId = view.getId();
                int layoutId = layout.getId();
                if (margin != null) {
                    if (margin.getStart() != null)
                        constraints.connect(viewId, ConstraintSet.START, layoutId, ConstraintSet.START, dpToPx(context, margin.getStart()));
                    if (margin.getEnd() != null)
                        constraints.connect(viewId, ConstraintSet.END, layoutId, ConstraintSet.END, dpToPx(context, margin.getEnd()));
                }
            } else {
                // The guideline exists only as an entry in this set under a fresh id. Its percent
                // is half of h: h 1.0 gives 0.5, the middle of the width, and h 2.0 gives 1.0, the
                // end edge.
                int guidelineId = View.generateViewId();

                constraints.get(guidelineId).layout.mIsGuideline = true;
                constraints.get(guidelineId).layout.orientation = ConstraintSet.VERTICAL;
                constraints.get(guidelineId).layout.guidePercent = (float) (position.getH() * 50.0 / 100.0);
                // Clearing the begin and end offsets leaves the percent as the guideline's only
                // position.
                constraints.get(guidelineId).layout.guideEnd = ConstraintSet.UNSET;
                constraints.get(guidelineId).layout.guideBegin = ConstraintSet.UNSET;

                // Tying both the start and the end of the view to the zero-width guideline centers
                // the view on it horizontally.
                constraints.connect(
                        view.getId(),
                        ConstraintSet.START,
                        guidelineId,
                        ConstraintSet.START
                );
                constraints.connect(
                        view.getId(),
                        ConstraintSet.END,
                        guidelineId,
                        ConstraintSet.END
                );
            }

            // Vertical
            if (position.getV() == null) {
                int viewId = view.getId();
                int layoutId = layout.getId();
                if (margin != null) {
                    if (margin.getTop() != null)
                        constraints.connect(viewId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP, dpToPx(context, margin.getTop()));
                    if (margin.getBottom() != null)
                        constraints.connect(viewId, ConstraintSet.BOTTOM, layoutId, ConstraintSet.BOTTOM, dpToPx(context, margin.getBottom()));
                }
            } else {
                int guidelineId = View.generateViewId();
                constraints.get(guidelineId).layout.mIsGuideline = true;
                constraints.get(guidelineId).layout.orientation = ConstraintSet.HORIZONTAL;
                // As on the horizontal axis: v 1.0 gives 0.5, putting the guideline at half the
                // layout's height.
                constraints.get(guidelineId).layout.guidePercent = (float) (position.getV() * 50.0 / 100.0);
                constraints.get(guidelineId).layout.guideEnd = ConstraintSet.UNSET;
                constraints.get(guidelineId).layout.guideBegin = ConstraintSet.UNSET;

                // Top and bottom both attach to the guideline, so the view is centered on it
                // vertically.
                constraints.connect(
                        view.getId(),
                        ConstraintSet.TOP,
                        guidelineId,
                        ConstraintSet.TOP
                );
                constraints.connect(
                        view.getId(),
                        ConstraintSet.BOTTOM,
                        guidelineId,
                        ConstraintSet.BOTTOM
                );
            }
        } else if (margin != null) {
            int viewId = view.getId();
            int layoutId = layout.getId();
            if (margin.getTop() != null)
                constraints.connect(viewId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP, dpToPx(context, margin.getTop()));
            if (margin.getBottom() != null)
                constraints.connect(viewId, ConstraintSet.BOTTOM, layoutId, ConstraintSet.BOTTOM, dpToPx(context, margin.getBottom()));

            if (margin.getStart() != null)
                constraints.connect(viewId, ConstraintSet.START, layoutId, ConstraintSet.START, dpToPx(context, margin.getStart()));
            if (margin.getEnd() != null)
                constraints.connect(viewId, ConstraintSet.END, layoutId, ConstraintSet.END, dpToPx(context, margin.getEnd()));

        }

        return constraints;
    }

}
