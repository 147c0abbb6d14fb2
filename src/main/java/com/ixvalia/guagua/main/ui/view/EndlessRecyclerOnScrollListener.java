/*
 * Calls onLoadMore on a RecyclerView with a LinearLayoutManager when three things hold: scrolling
 * has come to rest, the last item is fully visible and the latest scroll moved toward the end.
 */
package com.ixvalia.guagua.main.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener
{
    /**
     * Reset on every onScrolled call from the sign of dy, so it reflects only the most recent
     * movement.
     */
    private boolean isSlidingUpward = false;
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        // Unchecked cast, so the RecyclerView must use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
        int itemCount = manager.getItemCount();
        // Example: with 20 items this fires only if position 19 is fully visible when the list
        // goes idle after a positive-dy scroll.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastCompletelyVisibleItemPosition == (itemCount - 1) && isSlidingUpward)
        {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of zero or below sets the flag to false.
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多回调
     */
    public abstract void onLoadMore();
}
