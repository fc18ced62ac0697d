/*
 * Loads the drawable, tints a mutated and wrapped copy of it, then places that copy in the view.
 */
package minovex.daily.beatles.remote.helper;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

/**
 * Shows a drawable in an ImageView, tinted with a colour resource; colour 0 shows it untinted.
 */
public class ImageTinter {

    public static void tintResource(ImageView view, int drawableRes, int colorRes) {
        // Skipping the tint path for 0 avoids looking up a colour by an id that is not a resource.
        if (colorRes == 0) {
            view.setImageResource(drawableRes);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // from the same resource. wrap lets DrawableCompat apply the tint on older platform
        // versions.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(view.getContext(), colorRes));
        view.setImageDrawable(drawable);
    }
}
