package com.ex.videosdk.base.adapter.viewpage2;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import adapter.LoopAdapterBaseA;
import listener.FragmentDataListener;

/**
 * Stands in for the pager adapter this package copied from an outside library (not served, not in
 * the tree): one fragment per item, of the class added for the item's getFragmentType(), handed
 * its item through FragmentDataListener. Showing the last page asks for more until loadMoreEnd;
 * with loop (or infinite) on, the pages then start over from the first.
 */
public class SmartViewPager2Adapter<T extends LoopAdapterBaseA> extends FragmentStateAdapter {

    private final SparseArray<Class<? extends Fragment>> pages;
    private final boolean loop;
    private final ArrayList<T> data = new ArrayList<>();
    private Runnable onLoadMoreListener;
    private FragmentDataListener<T> dataListener;
    private boolean loading;
    private boolean noMore;
    /** Raised when the data is replaced, so no page keeps showing an item that is gone. */
    private long generation;

    private SmartViewPager2Adapter(Builder<T> builder) {
        super(builder.activity != null ? builder.activity.getSupportFragmentManager()
                        : builder.fragment.getChildFragmentManager(),
                builder.activity != null ? builder.activity.getLifecycle()
                        : builder.fragment.getLifecycle());
        pages = builder.pages;
        loop = builder.loop;
    }

    public void setOnLoadMoreListener(Runnable listener) {
        onLoadMoreListener = listener;
    }

    public void setDataListener(FragmentDataListener<T> listener) {
        dataListener = listener;
    }

    public T getItem(int position) {
        return data.get(position % data.size());
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> items) {
        data.clear();
        data.addAll(items);
        loading = false;
        noMore = false;
        generation++;
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        int start = data.size();
        data.addAll(items);
        loading = false;
        notifyItemRangeInserted(start, items.size());
    }

    public void clearData() {
        setData(new ArrayList<>());
    }

    public void clear() {
        clearData();
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreEnd() {
        loading = false;
        noMore = true;
        notifyDataSetChanged();
    }

    private void onPageShown(int position) {
        if (loading || noMore || position < data.size() - 1) {
            return;
        }
        loading = true;
        if (onLoadMoreListener != null) {
            onLoadMoreListener.run();
        }
        if (dataListener != null) {
            dataListener.onLoadMore(this);
        }
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) {
            return 0;
        }
        return loop && noMore ? Integer.MAX_VALUE : data.size();
    }

    @Override
    public long getItemId(int position) {
        return (generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return (itemId >>> 32) == generation && (int) itemId < getItemCount();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Fragment createFragment(int position) {
        T item = getItem(position);
        Fragment fragment;
        try {
            fragment = pages.get(item.getFragmentType()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (fragment instanceof FragmentDataListener) {
            ((FragmentDataListener<T>) fragment).initSmartFragmentData(item);
        }
        return fragment;
    }

    public static class Builder<T extends LoopAdapterBaseA> {
        private final FragmentActivity activity;
        private final Fragment fragment;
        private final SparseArray<Class<? extends Fragment>> pages = new SparseArray<>();
        private int pageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT;
        private boolean loop;
        private ViewPager2 viewPager;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public Builder<T> addPage(int type, Class<? extends Fragment> page) {
            pages.put(type, page);
            return this;
        }

        public Builder<T> setPageLimit(int limit) {
            pageLimit = limit;
            return this;
        }

        public Builder<T> setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder<T> setInfinite(boolean infinite) {
            return setLoop(infinite);
        }

        public Builder<T> attachTo(ViewPager2 viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public SmartViewPager2Adapter<T> build(List<T> items) {
            SmartViewPager2Adapter<T> adapter = new SmartViewPager2Adapter<>(this);
            adapter.data.addAll(items);
            if (viewPager != null) {
                viewPager.setOffscreenPageLimit(pageLimit);
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        adapter.onPageShown(position);
                    }
                });
            }
            return adapter;
        }
    }
}
