/*
 * Base list adapter that drives paging with a SmartRefreshLayout and, optionally, a StatefulLayout
 * for loading, error and empty screens. setRefreshLayout wires pull-to-refresh to reset page to 1
 * and call onRefresh, and load-more to bump page and call onLoading. The caller fetches that page
 * and hands the result back through updateDataFinishRefresh, which picks the state screen, merges
 * rows into listDatas, and closes the refresh or load animation. page, pageSize and listDatas are
 * shared by all these paths, so the listener must answer every callback with exactly one
 * updateDataFinishRefresh call.
 */
package vip.bless.ijob.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import vip.bless.ijob.widget.statelayout.StatefulLayout;

/**
 * Rows are looked up in listDatas, so that list must be set through the data constructor before
 * clicks, refresh results or setRefreshLayout arrive.
 */
public abstract class MyListAdapter<T> extends BaseQuickAdapter implements OnItemClickListener {
    private SmartRefreshLayout refreshLayout = null;
    private List<T> listDatas = null;
    private boolean autoRefresh = false;
    private int page = 1;
    private int pageSize = 10;
    private OnListClickItemListener onListClickItemListener;
    private OnListRefreshListener onListRefreshListener;
    private StatefulLayout statefulLayout;

    /**
     * listDatas stays null with this constructor, so the methods that read it need the other one.
     */
    public MyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId);
        this.listDatas = data;
        setNewInstance(this.listDatas);
    }

    /**
     * Resolves the clicked row from listDatas at the adapter position and forwards it with the
     * position to the list listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (onListClickItemListener != null) {
            onListClickItemListener.onItemClick(adapter, view, position, listDatas.get(position));
        }
    }

    /**
     * result tells whether the request succeeded; newList is the fetched page, possibly null or
     * empty. The state screen changes only for page 1, since later pages already have rows on
     * screen.
     */
    public void updateDataFinishRefresh(List<T> newList, boolean result) {
        if (statefulLayout != null) {
            if (page == 1) {
                // A failed first page shows the error screen; its retry shows loading and re-asks
                // for the same page.
                if (!result) {
                    statefulLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statefulLayout.showLoading();
                            if (onListRefreshListener != null) {
                                onListRefreshListener.onRefresh(page, pageSize);
                            }
                        }
                    });
                } else if (result) {
                    if (newList == null) {
                        statefulLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statefulLayout.showLoading();
                                if (onListRefreshListener != null) {
                                    onListRefreshListener.onRefresh(page, pageSize);
                                }
                            }
                        });
                    } else {
                        // A successful but empty first page shows the empty screen with the same
                        // retry behaviour.
                        if (newList.isEmpty()) {
                            statefulLayout.showEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statefulLayout.showLoading();
                                    if (onListRefreshListener != null) {
                                        onListRefreshListener.onRefresh(page, pageSize);
                                    }
                                }
                            });
                        } else {
                            statefulLayout.showContent();
                        }
                    }
                } else {
                    statefulLayout.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statefulLayout.showLoading();
                            if (onListRefreshListener != null) {
                                onListRefreshListener.onRefresh(page, pageSize);
                            }
                        }
                    });
                }
            }
        }

        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                // A refresh replaces the rows even with an empty list, so refreshing to no data
                // clears the list.
                if (newList != null) {
                    listDatas.clear();
                    listDatas.addAll(newList);
                }
            } else if (refreshLayout.isLoading()) {
                // A load-more only appends a successful, non-empty page; otherwise page is rolled
                // back. Example: loading page 3 fails, page drops to 2, and the next load-more
                // raises it to 3 again.
                if (newList != null && result && !newList.isEmpty()) {
                    listDatas.addAll(newList);
                } else {
                    page--;
                }
            } else {
                // With neither animation running, rows are replaced only by a non-empty list, so
                // an empty answer keeps the old rows.
                if (newList != null && !newList.isEmpty()) {
                    listDatas.clear();
                    listDatas.addAll(newList);
                }
            }

            // true when the returned page is shorter than pageSize, i.e. no more data
            boolean isNoMoreData = false;
            if (newList != null) {
                // With pageSize 10, a page of 7 rows marks the end; a full page of 10 or a null
                // list does not.
                if (newList.size() < pageSize) {
                    isNoMoreData = true;
                }
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(result);
                // Clearing the no-more flag on refresh comes before the check below, so a short
                // refreshed page sets it again while a full one lets load-more work again.
                refreshLayout.resetNoMoreData();
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(result);
            }
            if (result == true) {
                if (isNoMoreData) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Without a refresh layout, only a non-empty list replaces the rows.
            if (newList != null && !newList.isEmpty()) {
                listDatas.clear();
                listDatas.addAll(newList);
            }
        }
        notifyDataSetChanged();
    }

    public void setRefreshLayout(@NonNull SmartRefreshLayout refreshLayout, boolean isEnableRefresh, boolean isEnableLoad,
                                 @Nullable OnListRefreshListener onListRefreshListener) {
        setRefreshLayout(refreshLayout, null, isEnableRefresh, isEnableLoad, onListRefreshListener);
    }

    public void setRefreshLayout(@NonNull SmartRefreshLayout refreshLayout, @Nullable StatefulLayout statefulLayout,boolean isEnableRefresh, boolean isEnableLoad,
                                 @Nullable OnListRefreshListener onListRefreshListener) {
        this.refreshLayout = refreshLayout;
        this.onListRefreshListener = onListRefreshListener;
        this.statefulLayout = statefulLayout;
        // Load-more is not offered while rows do not fill the screen, so a short first page cannot
        // trigger paging.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        if(isEnableRefresh){
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A pull-to-refresh always restarts at the first page.
                    page = 1;
                    if (refreshLayout != null && MyListAdapter.this.onListRefreshListener != null) {
                        MyListAdapter.this.onListRefreshListener.onRefresh(page, pageSize);
                    }
                }
            });
        }
        if(isEnableLoad){
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is raised before the request; updateDataFinishRefresh lowers it again
                    // if the load fails.
                    page += 1;
                    if (refreshLayout != null && MyListAdapter.this.onListRefreshListener != null) {
                        MyListAdapter.this.onListRefreshListener.onLoading(page, pageSize);
                    }
                }
            });
        }


        if (statefulLayout != null) {
            if (page == 1) {
                // Shows the loading screen only when no rows exist yet, so a list that already has
                // data keeps showing it.
                if (listDatas.isEmpty()) {
                    statefulLayout.showLoading();
                }
            }
        }
    }

    /**
     * Removes the item through the base adapter, then shows the empty screen once listDatas has no
     * rows; that retry calls onRefresh without first showing loading.
     */
    public void removeItem(T t) {
        remove(t);
        if (listDatas.isEmpty() && statefulLayout != null) {
            statefulLayout.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListRefreshListener != null) {
                        onListRefreshListener.onRefresh(page, pageSize);
                    }
                }
            });
        }
    }


    public void setOnListClickItemListener(@Nullable OnListClickItemListener onListClickItemListener) {
        this.onListClickItemListener = onListClickItemListener;
    }

    /**
     * Current page number, already rolled back after a failed load-more.
     */
    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * onRefresh asks for the first page after a pull or retry; onLoading asks for the next page
     * after a load-more.
     */
    public interface OnListRefreshListener {

        void onRefresh(int page, int size);

        void onLoading(int page, int size);

    }

    public interface OnListClickItemListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position, Object data);
    }
}
