/*
 * Base for a single remote key. It holds a Context, a click listener and the key's label, and
 * applies size, margin, visibility and background settings directly to the view returned by
 * getView. Touches on that view go to a listener installed by setOnKeyClickListener, which
 * vibrates, reports the label on press and shows a pressed background until release. Every size
 * and margin setter requires getView() to already carry MarginLayoutParams, so subclasses must
 * inflate or wrap their view before these are called.
 */
package minovex.daily.beatles.remote.keys;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import minovex.daily.beatles.remote.helper.VibratorHelper;

import tv.remote.control.universal.R;

public abstract class KeyView implements View.OnClickListener {
    
    private OnKeyClickListener listener;

    private int height;

    private int width;

    private int startMargin;

    private int endMargin;

    /**
     * The value passed to the listener on press; KeyGrid fills it with the config's key code.
     */
    private String label;

    private int backgroundRes;

    private boolean hidden = false;

    private boolean gone = false;

    private boolean disabled = false;

    private Context context;

    public KeyView(Context context) {
        this.context = context;
    }

    public abstract View getView();

    /**
     * Hook called once a key is fully configured; it does nothing here.
     */
    public void onBuilt() {

    }

    public int getStartMargin() {
        return startMargin;
    }

    /**
     * Both the left and the start margin are set: leftMargin for older platforms, and
     * setMarginStart from API 17 up so right-to-left layouts use the start value. setLayoutParams
     * is called again so the view is laid out with the change.
     */
    public void setStartMargin(int startMargin) {
        this.startMargin = startMargin;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getView().getLayoutParams();
        lp.leftMargin = getStartMargin();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            lp.setMarginStart(getStartMargin());
        }
        this.getView().setLayoutParams(lp);
    }

    public int getEndMargin() {
        return endMargin;
    }

    public void setEndMargin(int endMargin) {
        this.endMargin = endMargin;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getView().getLayoutParams();
        lp.rightMargin = getEndMargin();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            lp.setMarginEnd(getEndMargin());
        }
        this.getView().setLayoutParams(lp);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        // A view that is not enabled gets no calls to its touch listener, so a disabled key stops
        // reporting presses.
        this.getView().setEnabled(!disabled);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Top and bottom margins are written only to the layout params and are not kept in a field.
     */
    public void setTopMargin(int topMargin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getView().getLayoutParams();
        lp.topMargin = topMargin;
        this.getView().setLayoutParams(lp);
    }

    public void setBottomMargin(int bottomMargin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getView().getLayoutParams();
        lp.bottomMargin = bottomMargin;
        this.getView().setLayoutParams(lp);
    }

    public void setMarginTop(int topMargin) {
        setTopMargin(topMargin);
    }

    public void setMarginBottom(int bottomMargin) {
        setBottomMargin(bottomMargin);
    }

    public void setTopSpacing(int topMargin) {
        setTopMargin(topMargin);
    }

    public void setBottomSpacing(int bottomMargin) {
        setBottomMargin(bottomMargin);
    }

    /**
     * Passing false only clears the flag; the view keeps whatever visibility it already has.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (this.hidden) {
            getView().setVisibility(View.INVISIBLE);
        }
    }

    public void setGone(boolean gone) {
        this.gone = gone;
        if (this.gone) {
            getView().setVisibility(View.GONE);
        }
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getView().getLayoutParams();
        lp.height = getHeight();
        this.getView().setLayoutParams(lp);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getView().getLayoutParams();
        lp.width = getWidth();
        this.getView().setLayoutParams(lp);
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        this.getView().setBackgroundResource(backgroundRes);
    }

    /**
     * Called from the touch listener on ACTION_DOWN; the label is passed so one listener can serve
     * many keys.
     */
    @Override
    public void onClick(View v) {
        // vibrate
        VibratorHelper.vibrate(context, 20);

        // notify listener
        if (listener != null) {
            listener.onClick(v, getLabel());
        }
    }

    /**
     * Each call replaces the view's touch listener. Because it returns true, every event is
     * consumed, so the view's own click handling never runs and the key fires on press, not on
     * release.
     */
    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        this.listener = onKeyClickListener;
        this.getView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        KeyView.this.onClick(v);
                        // A background of 0 means no background, so the pressed drawable is
                        // swapped in only for keys that have one.
                        if (getBackgroundRes() != 0) {
                            KeyView.this.getView().setBackgroundResource(R.drawable.bg_key_view_pressed);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (getBackgroundRes() != 0) {
                            // Going through setBackgroundRes puts back the key's own drawable in
                            // place of the pressed one.
                            KeyView.this.setBackgroundRes(getBackgroundRes());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (getBackgroundRes() != 0) {
                            KeyView.this.setBackgroundRes(getBackgroundRes());
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (getBackgroundRes() != 0) {
                            KeyView.this.setBackgroundRes(getBackgroundRes());
                        }
                        break;
                }
                return true;
            }
        });
    }

    public interface OnKeyClickListener {
        
        void onClick(View v, String label);
    }
}
