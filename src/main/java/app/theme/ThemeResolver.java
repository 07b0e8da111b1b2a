/*
 * Resolves the colours, images and fonts of the face screens. Each lookup first tries the app's
 * entry in one of four EnumMaps and falls back to a bundled resource chosen by a switch on the
 * key. The apply methods then push the result onto a view. The maps are public and read at every
 * call, so entries set before a screen applies its look take effect there.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.capture.ScreenComponent;
import app.capture.ScreenStyleKey;
import app.capture.ScreenViewId;

import com.IxleVio.Attendance.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * The look of the face SDK's screens: each colour, image and font comes from the customization the
 * app sets in these maps, else from the SDK's default resources.
 */
public final class ThemeResolver {

    /** A drawable that replaces a key's default background. */
    public final Map<ScreenStyleKey, Drawable> drawableOverrides = new EnumMap<>(ScreenStyleKey.class);

    /** A colour or drawable resource id, or else a colour value, per key. */
    public final Map<ScreenStyleKey, Integer> resourceOverrides = new EnumMap<>(ScreenStyleKey.class);

    public final Map<ScreenComponent, Drawable> imageOverrides = new EnumMap<>(ScreenComponent.class);

    public final Map<ScreenViewId, Typeface> fontOverrides = new EnumMap<>(ScreenViewId.class);

    /** The override's colour when it names a colour resource or is a colour value, else the default. */
    public int getColor(ScreenStyleKey key, Resources res) {
        Integer value = resourceOverrides.get(key);
        if (value == null) return res.getColor(defaultColor(key), null);
        // The override is first asked for its resource type. A colour resource id resolves through
        // res. A value that names no resource makes getResourceTypeName throw NotFoundException,
        // and that value is then returned as the raw colour.
        try {
            if ("color".equals(res.getResourceTypeName(value))) return res.getColor(value, null);
        } catch (Resources.NotFoundException notAResource) {
            return value;
        }
        // A valid id of another type, such as a drawable, is not used as a colour; the key's
        // default colour is returned instead.
        return res.getColor(defaultColor(key), null);
    }

    /**
     * A drawable override wins over any colour set for the same key; getColor is consulted only
     * when no drawable is set.
     */
    public void applyBackgroundColor(View view, Resources res, ScreenStyleKey key) {
        Drawable drawable = drawableOverrides.get(key);
        if (drawable != null) view.setBackground(drawable);
        else view.setBackgroundColor(getColor(key, res));
    }

    public void applyButtonImage(ImageButton button, Resources res, ScreenComponent component) {
        applyImage(button, res, component);
    }

    public void applyImage(ImageView view, Resources res, ScreenComponent component) {
        view.setImageDrawable(image(component, res));
    }

    /** The image goes before the text. */
    public void applyCompoundImage(TextView view, Resources res, ScreenComponent component) {
        // The start slot follows the layout direction, so in a right-to-left layout the image sits
        // on the right; the drawable keeps its intrinsic size.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(image(component, res), null, null, null);
    }

    /**
     * Buttons and labels share the one font lookup, keyed by view id.
     */
    public void applyButtonFont(ScreenViewId id, Context context, TextView view) {
        applyLabelFont(id, context, view);
    }

    /** Only a font the app set changes the view; the layout's font stays otherwise. */
    public void applyLabelFont(ScreenViewId id, Context context, TextView view) {
        Typeface font = fontOverrides.get(id);
        // A null view is accepted and simply leaves nothing to change.
        if (font != null && view != null) view.setTypeface(font);
    }

    /**
     * The app's image wins if set; otherwise the component's bundled drawable is loaded from res
     * on each call.
     */
    private Drawable image(ScreenComponent component, Resources res) {
        Drawable override = imageOverrides.get(component);
        return override != null ? override : res.getDrawable(defaultImage(component), null);
    }

    /**
     * Maps each key to one of four bundled colours. Any key not listed here falls to the dark
     * colour.
     */
    private static int defaultColor(ScreenStyleKey key) {
        switch (key) {
            case ONBOARDING_SCREEN_BACKGROUND:
            case RETRY_SCREEN_BACKGROUND:
            case PROCESSING_SCREEN_BACKGROUND:
            case SUCCESS_SCREEN_BACKGROUND:
            case ONBOARDING_SCREEN_START_BUTTON_TITLE:
            case RETRY_SCREEN_RETRY_BUTTON_TITLE:
            case CAMERA_SCREEN_FRONT_HINT_LABEL_TEXT:
            case CAMERA_SCREEN_DARK_TOOLBAR_TINT:
                return R.color.facesdk_light;
            case ONBOARDING_SCREEN_START_BUTTON_BACKGROUND:
            case RETRY_SCREEN_RETRY_BUTTON_BACKGROUND:
            case PROCESSING_SCREEN_PROGRESS:
            case CAMERA_SCREEN_STROKE_ACTIVE:
            case CAMERA_SCREEN_SECTOR_ACTIVE:
                return R.color.facesdk_accent;
            case CAMERA_SCREEN_STROKE_NORMAL:
            case CAMERA_SCREEN_SECTOR_TARGET:
                return R.color.facesdk_neutral;
            default:
                return R.color.facesdk_dark;
        }
    }

    /**
     * Environment and subject hints reuse the onboarding drawables, and any component not listed
     * gets the close icon.
     */
    private static int defaultImage(ScreenComponent component) {
        switch (component) {
            case ONBOARDING_SCREEN_ILLUMINATION:
            case RETRY_SCREEN_HINT_ENVIRONMENT:
                return R.drawable.facesdk_ic_illumination;
            case ONBOARDING_SCREEN_ACCESSORIES:
            case RETRY_SCREEN_HINT_SUBJECT:
                return R.drawable.facesdk_ic_accessories;
            case ONBOARDING_SCREEN_CAMERA_LEVEL:
                return R.drawable.facesdk_ic_camera_level;
            case CAMERA_SCREEN_LIGHT_ON_BUTTON:
                return R.drawable.facesdk_ic_light_on;
            case CAMERA_SCREEN_LIGHT_OFF_BUTTON:
                return R.drawable.facesdk_ic_light_off;
            case CAMERA_SCREEN_SWITCH_BUTTON:
                return R.drawable.facesdk_ic_switch;
            case SUCCESS_SCREEN_IMAGE:
                return R.drawable.facesdk_ic_success;
            default:
                return R.drawable.facesdk_ic_close;
        }
    }
}
