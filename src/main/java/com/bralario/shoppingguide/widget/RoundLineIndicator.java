/*
 * Draws one rounded bar along the bottom edge of a pager navigator: the navigator supplies each
 * title's position data, and each scroll callback moves the bar's ends between the current and
 * next title, then redraws. Mode, height, corner radius and the two interpolators come from the
 * caller; height and radius start at zero, so the bar has no height until setLineHeight is called.
 */
package com.bralario.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dataoke.shoppingguide.app1204222.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A rounded line at the bottom under the selected title that slides with the pager. Mode 1 makes
 * it as wide as the title's text, any other mode as wide as the whole title.
 */
public class RoundLineIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions;
    private int mode;
    private float lineHeight;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public RoundLineIndicator(Context context) {
        super(context);
        paint.setColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    /** The left end moves by the start interpolator and the right end by the end one. */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indexes are clamped to the last title, so on the last page from and to are the same
        // entry and the bar stays still.
        PositionData from = positions.get(Math.min(position, positions.size() - 1));
        PositionData to = positions.get(Math.min(position + 1, positions.size() - 1));
        float fromLeft = mode == 1 ? from.mContentLeft : from.mLeft;
        float fromRight = mode == 1 ? from.mContentRight : from.mRight;
        float toLeft = mode == 1 ? to.mContentLeft : to.mLeft;
        float toRight = mode == 1 ? to.mContentRight : to.mRight;
        // Each end is interpolated on its own: with fromLeft 0, toLeft 100 and a linear
        // interpolator, positionOffset 0.25 puts the left end at 25; different interpolators let
        // the ends move at different rates so the bar stretches mid-scroll.
        line.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset);
        line.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset);
        // The bar is lineHeight tall and sits flush with the view's bottom edge.
        line.top = getHeight() - lineHeight;
        line.bottom = getHeight();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
