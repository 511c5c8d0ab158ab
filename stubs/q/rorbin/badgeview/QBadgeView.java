package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for BadgeView's QBadgeView (not served by any registry): a small rounded count shown
 * over a corner of its target view. bindTarget puts the target in a frame that also holds the
 * badge, so getParent() is that frame. A count of 0 or less hides the badge; above 99 shows "99+".
 */
public class QBadgeView extends TextView {
    private final GradientDrawable background = new GradientDrawable();
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(Color.RED);
        background.setCornerRadius(px(20, true));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setBadgeTextSize(11, true);
        setBadgePadding(4, true);
        // The badge starts with no elevation, whereas the library's badge draws a shadow until
        // setShowShadow(false).
        setVisibility(GONE);
    }

    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout frame = new FrameLayout(getContext());
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            // The frame takes the target's place, size and id, so the parent's rules still hold.
            frame.setId(target.getId());
            parent.addView(frame, index, params);
        }
        int width = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
        frame.addView(target, new FrameLayout.LayoutParams(width, height));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        place();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        place();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDp) {
        this.offsetX = px(offsetX, isDp);
        this.offsetY = px(offsetY, isDp);
        place();
        return this;
    }

    public QBadgeView setGravityOffset(float offset, boolean isDp) {
        return setGravityOffset(offset, offset, isDp);
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        setElevation(showShadow ? px(2, true) : 0);
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isDp) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px(size, isDp));
        setMinWidth((int) (getTextSize() * 1.5f));
        setMinHeight((int) (getTextSize() * 1.5f));
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDp) {
        int p = (int) px(padding, isDp);
        setPadding(p, p / 2, p, p / 2);
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        // Always capped at "99+" here; the library shows the exact number once its exact mode is
        // on.
        setText(number > 99 ? "99+" : String.valueOf(number));
        // A negative number hides the badge here, while the library's QBadgeView draws it as a
        // plain dot.
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    /**
     * animate is ignored; the library can play a burst animation as the badge hides.
     */
    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    private void place() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
        lp.gravity = badgeGravity;
        lp.leftMargin = lp.rightMargin = (int) offsetX;
        lp.topMargin = lp.bottomMargin = (int) offsetY;
        setLayoutParams(lp);
    }

    private float px(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }
}
