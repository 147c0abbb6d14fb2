/*
 * Scrolls a RecyclerView continuously by posting a Runnable that moves the list 2 px and then
 * reposts itself 16 ms later. Ticks only move the list while both autoRun and running are true.
 * start clears any pending post before posting again, and stop clears both the flag and the post.
 * Detaching from the window calls stop.
 */
package com.ixvalia.guagua.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的RecyclerView（跑马灯）：setAutoRun(true) 后 start() 开始滚动，stop() 停止。
 * 按LayoutManager的方向滚动，横向 (2, 0)，纵向 (0, 2)。
 */
public class LoadingMarqueeRecyclerView extends RecyclerView {
    /**
     * With STEP at 2, 1000 / 16 gives 62.5 ticks a second, so the list moves about 125 px per
     * second.
     */
    private static final long DELAY = 16;
    private static final int STEP = 2;

    private boolean autoRun;
    private boolean running;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Checked on every tick, so clearing either flag ends the loop at its next run without
            // another repost.
            if (!running || !autoRun) {
                return;
            }
            LayoutManager lm = getLayoutManager();
            // With no LayoutManager nothing scrolls, but the task still reposts and keeps ticking.
            if (lm != null) {
                if (lm.canScrollHorizontally()) {
                    scrollBy(STEP, 0);
                } else {
                    scrollBy(0, STEP);
                }
            }
            postDelayed(this, DELAY);
        }
    };

    public LoadingMarqueeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadingMarqueeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingMarqueeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void start() {
        // 先移除，重复调用start不会叠加
        removeCallbacks(scrollTask);
        running = true;
        // When autoRun is false, start only sets running. A later setAutoRun(true) posts nothing
        // by itself, so start has to be called again.
        if (autoRun) {
            postDelayed(scrollTask, DELAY);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps a posted task from outliving the view once it leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
