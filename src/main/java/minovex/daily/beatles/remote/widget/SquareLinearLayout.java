/*
 * A LinearLayout kept square, measured with its width constraint for both dimensions.
 */
package minovex.daily.beatles.remote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives height the same constraint: an exact
        // 300px width gives a 300px height.
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);
    }
}
