package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import e4.b_2;

/**
 * Helpers to resolve theme colors and to blend color values.
 */
public class ThemeColors {

    /**
     * Scales the alpha of the given `color` by the given `alpha` (0-255).
     */
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // The existing alpha is scaled, not replaced. For example, alpha 200 with alpha 128 gives
        // 200*128/255 = 100, truncated by integer division. 255 keeps the original alpha and 0
        // makes the color fully transparent.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    /**
     * Resolves a given color-type attribute from the theme of the given {@link View}.
     *
     * @param view The View to get the theme to get the color value from.
     * @param colorAttributeResId An attribute reference identifying the color value to resolve in
     *     the theme.
     */
    @ColorInt
    public static int resolveViewColor(@NonNull View view, @AttrRes int colorAttributeResId) {
        return resolveTypedValueColor(
                view.getContext(), b_2.f(view, colorAttributeResId));
    }

    /**
     * Resolves a given color-type attribute from the theme of the given {@link View}, but returns
     * the given `defaultValue` parameter, when the color attribute can't be resolved.
     */
    @ColorInt
    public static int resolveViewColorOrDefault(
            @NonNull View view, @AttrRes int colorAttributeResId, @ColorInt int defaultValue) {
        // This goes through resolveColorOrDefault with the view's context, not through
        // resolveViewColor.
        return resolveColorOrDefault(view.getContext(), colorAttributeResId, defaultValue);
    }

    /**
     * Resolves a given color-type attribute from the theme of the given {@link Context}.
     *
     * @param context The Context to get the theme to get the color value from.
     * @param colorAttributeResId An attribute reference identifying the color value to resolve in
     *     the theme.
     * @param message Text passed on to the attribute lookup together with the attribute.
     */
    @ColorInt
    public static int resolveColor(Context context, @AttrRes int colorAttributeResId, String message) {
        return resolveTypedValueColor(
                context, b_2.e(context, colorAttributeResId, message));
    }

    /**
     * Resolves a given color-type attribute from the theme of the given {@link Context}, but
     * returns the given `defaultValue` parameter, when the color attribute can't be resolved.
     */
    @ColorInt
    public static int resolveColorOrDefault(
            @NonNull Context context, @AttrRes int colorAttributeResId, @ColorInt int defaultValue) {
        Integer color = resolveColorOrNull(context, colorAttributeResId);
        // The Integer is unboxed only when it is non-null, so an unresolved attribute never throws
        // here.
        return color != null ? color : defaultValue;
    }

    /**
     * Resolves a given color-type attribute from the theme of the given {@link Context} and returns
     * the color value or null, if the color can't be resolved.
     *
     * @param context The Context to get the theme to get the color value from.
     * @param colorAttributeResId An attribute reference identifying the color value to resolve in
     *     the theme.
     */
    @ColorInt
    @Nullable
    public static Integer resolveColorOrNull(
            @NonNull Context context, @AttrRes int colorAttributeResId) {
        TypedValue value = b_2.a(context, colorAttributeResId);
        // A null lookup result gives null instead of a color; callers must handle the boxed null.
        return value != null ? resolveTypedValueColor(context, value) : null;
    }

    /**
     * Resolves a given color-type attribute from the theme of the given {@link Context} and returns
     * the color state list or null, if the color can't be resolved.
     *
     * @param context The Context to get the theme to get the color value from.
     * @param colorAttributeResId An attribute reference identifying the color value to resolve in
     *     the theme.
     */
    @Nullable
    public static ColorStateList resolveColorStateList(
            @NonNull Context context, @AttrRes int colorAttributeResId) {
        TypedValue value = b_2.a(context, colorAttributeResId);
        if (value == null) {
            return null;
        } else if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        } else if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        } else {
            return null;
        }
    }

    /**
     * Returns {@code false} for dark colors and {@code true} for light colors.
     *
     * <p>{@code ColorUtils.calculateLuminance(color) > 0.5} is used to guess if the color is
     * dark or light.
     */
    public static boolean isLightColor(@ColorInt int color) {
        // Only the exact value 0x00000000 is excluded up front. For example, white has luminance
        // 1.0 and returns true; black has 0 and returns false.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Returns the foreground color composited over the background color.
     */
    @ColorInt
    public static int compositeColors(@ColorInt int background, @ColorInt int foreground) {
        // ColorUtils takes the foreground first, so the arguments are swapped to keep this
        // method's background-first order.
        return ColorUtils.compositeColors(foreground, background);
    }

    /**
     * Returns one color blended over another. "overlayAlpha" is a value representing the percentage
     * of how much of the "overlay" color to composite over the "background" color (e.g. 0.0f means
     * only the "background" color; 1.0f means only the "overlay" color).
     */
    @ColorInt
    public static int blendColors(
            @ColorInt int background,
            @ColorInt int overlay,
            @FloatRange(from = 0, to = 1) float overlayAlpha) {
        int foreground =
                ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * overlayAlpha));
        return compositeColors(background, foreground);
    }

    /**
     * Works like {@link #blendColors(int, int, float)}, but resolves the given color-type attributes
     * from the theme of the given {@link View}.
     *
     * @param view The View to get the theme to get the color value from.
     * @param baseColorAttributeResId An attribute reference identifying the color value to use as
     *     background in the theme.
     * @param overlayColorAttributeResId An attribute reference identifying the color value to use as
     *     overlay in the theme.
     * @param overlayAlpha A value representing the percentage of how much of the "overlay" color to
     *     composite over the "background" color (e.g. 0.0f means only the "background" color; 1.0f
     *     means only the "overlay" color).
     */
    @ColorInt
    public static int blendViewColors(
            @NonNull View view,
            @AttrRes int baseColorAttributeResId,
            @AttrRes int overlayColorAttributeResId,
            @FloatRange(from = 0, to = 1) float overlayAlpha) {
        // Both attributes are resolved from the same view's theme before blending.
        int baseColor = resolveViewColor(view, baseColorAttributeResId);
        int overlayColor = resolveViewColor(view, overlayColorAttributeResId);
        return blendColors(baseColor, overlayColor, overlayAlpha);
    }


    @ColorInt
    private static int resolveTypedValueColor(@NonNull Context context, @NonNull TypedValue value) {
        // A non-zero resourceId means the attribute points to a color resource that must be
        // loaded; otherwise data is returned as the color value.
        return value.resourceId != 0
                ? ContextCompat.getColor(context, value.resourceId)
                : value.data;
    }
}
