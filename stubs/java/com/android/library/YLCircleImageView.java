/*
 * Stand-in for com.android.library.YLCircleImageView (not served):
 * an AppCompatImageView that draws its image clipped to a circle (a square view, e.g. the heads)
 * or to rounded corners (a wide view, e.g. the mine tab's banner page).
 */
package com.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class YLCircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public YLCircleImageView(Context context) {
        super(context);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YLCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        if (w == h) {
            clipPath.addCircle(w / 2f, h / 2f, w / 2f, Path.Direction.CW);
        } else {
            float radius = 8 * getResources().getDisplayMetrics().density;
            clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 按圆形（或圆角）裁剪后再画图片
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
