package app.ui.view;

import android.content.res.Resources;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

/**
 * Utility methods for views.
 */
public abstract class ViewUtils {
    public static final RectF tmpRect = new RectF();

    /**
     * Finds the given {@code view} or the nearest of its ancestors whose id is {@code id}.
     */
    public static View findAncestorById(View view, int id) {
        // The resources are taken before the walk because view is null once the loop climbs past
        // the root; the name is looked up only when no ancestor matches.
        Resources resources = view.getResources();
        while (view != null) {
            if (view.getId() == id) {
                return view;
            }
            ViewParent parent = view.getParent();
            // A parent that is not a View, or a null parent on a detached view, ends the walk and
            // leads to the exception below.
            view = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalArgumentException(resources.getResourceName(id) + " is not a valid ancestor");
    }

    /**
     * Get the bounding {@linkplain RectF rectangle} of the given view in absolute screen coordinates.
     */
    public static RectF getScreenRect(View view) {
        int[] out = new int[2];
        view.getLocationOnScreen(out);
        int left = out[0];
        int top = out[1];
        // Size is added to the on-screen origin: a view at (10, 20) sized 100x50 gives (10, 20,
        // 110, 70).
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return new RectF(left, top, right, bottom);
    }

    /**
     * Linearly interpolate between values {@code start} and {@code end} by the fraction {@code amount}.
     */
    public static float lerp(float start, float end, float amount) {
        // Fractions outside [0, 1] extrapolate: lerp(10, 20, 0.25) = 12.5 and lerp(10, 20, 1.5) =
        // 25.
        return start + amount * (end - start);
    }

    /**
     * Interpolate between values {@code start} and {@code end} according to the offset of {@code input} between
     * {@code edgeStart} and {@code edgeEnd}, returning {@code start} or {@code end} outside that range. If
     * {@code clampInput} is {@code true} and {@code input} lies outside the [0, 1] range, {@code input} is used
     * directly as the fraction, so the result is extrapolated.
     */
    public static float interpolate(float start, float end, float edgeStart, float edgeEnd, float input, boolean clampInput) {
        // This test runs before the edge tests, so input outside [0, 1] ignores the edges.
        if (clampInput && (input < 0 || input > 1)) {
            return lerp(start, end, input);
        } else if (input < edgeStart) {
            return start;
        } else if (input > edgeEnd) {
            return end;
        } else {
            // With edges 0.2 and 0.6, input 0.4 gives fraction 0.5.
            return lerp(start, end, (input - edgeStart) / (edgeEnd - edgeStart));
        }
    }

    /**
     * Same as {@link #interpolate} without extrapolation, truncating the result to an integer.
     */
    public static int lerpInt(int start, float edgeStart, float edgeEnd, int end, float input) {
        if (input < edgeStart) {
            return start;
        } else if (input > edgeEnd) {
            return end;
        } else {
            // The cast truncates toward zero: 0 to 10 at fraction 0.55 gives 5.5, returned as 5.
            return (int) lerp(start, end, (input - edgeStart) / (edgeEnd - edgeStart));
        }
    }
}
