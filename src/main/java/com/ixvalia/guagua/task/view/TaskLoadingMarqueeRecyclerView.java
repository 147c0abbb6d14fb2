/*
 * Adds no behaviour of its own: each of the three constructors passes its arguments unchanged to
 * LoadingMarqueeRecyclerView, so any change to scrolling belongs in that parent class.
 */
package com.ixvalia.guagua.task.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvalia.guagua.main.ui.view.LoadingMarqueeRecyclerView;

/**
 * 任务页的公告跑马灯，与登录页的滚动方式相同（纵向LayoutManager时向上滚动）。
 */
public class TaskLoadingMarqueeRecyclerView extends LoadingMarqueeRecyclerView {

    public TaskLoadingMarqueeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TaskLoadingMarqueeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskLoadingMarqueeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
