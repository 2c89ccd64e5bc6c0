/*
 * Flattens a two-level category tree into grid rows and reports taps on the second-level rows.
 * updateData walks each top-level category and its children into two parallel lists, row content
 * and row owner. The adapter and the span lookup both classify a row by comparing those two lists
 * by identity. Title rows span all three columns and sub-categories take one column each; nothing
 * appears until updateData runs.
 */
package vip.bless.ijob.moudle.hire;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vip.bless.ijob.R;
import vip.bless.ijob.moudle.hire.bean.CategoryBean;

/**
 * The category drawer: every top-level category as a full-width title, followed by its
 * sub-categories three to a row. Tapping a sub-category reports it with its parent.
 */
public class CategoryFilterView extends RecyclerView {

    /**
     * Title rows take all three spans, so sub-categories wrap three to a line under their title.
     */
    private static final int SPAN_COUNT = 3;
    private static final int TYPE_PARENT = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * One entry per row, and beside it the row's top-level category (the row itself for a title
     * row).
     */
    private List<CategoryBean> rowDatas = new ArrayList<>();
    /**
     * Always the same length as rowDatas; position i in both lists describes the same row.
     */
    private List<CategoryBean> rowParents = new ArrayList<>();

    private CategoryClickCallback categoryClickCallback;

    public CategoryFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager manager = new GridLayoutManager(context, SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For a parent with four children, positions 0 to 4 get spans 3, 1, 1, 1, 1: the
                // title fills one line, then three children, then one child on the next line.
                return getItemType(position) == TYPE_PARENT ? SPAN_COUNT : 1;
            }
        });
        setLayoutManager(manager);
        // The adapter starts with no rows; updateData fills it.
        setAdapter(new FilterAdapter());
    }

    public void setCategoryClickCallback(CategoryClickCallback categoryClickCallback) {
        this.categoryClickCallback = categoryClickCallback;
    }

    /**
     * Replaces the tree shown with all, the full list of top-level categories.
     */
    public void updateData(List<CategoryBean> all) {
        rowDatas.clear();
        rowParents.clear();
        for (CategoryBean parent : all) {
            rowDatas.add(parent);
            rowParents.add(parent);
            // A category whose children are null still gets its title row.
            if (parent.getChildren() != null) {
                for (CategoryBean child : parent.getChildren()) {
                    rowDatas.add(child);
                    rowParents.add(parent);
                }
            }
        }
        // Rows can shift anywhere after a rebuild, so the whole list is refreshed.
        getAdapter().notifyDataSetChanged();
    }

    private int getItemType(int position) {
        // Compares references, not equals: a title row stores the same object in both lists, while
        // a child row stores the child beside its parent.
        return rowDatas.get(position) == rowParents.get(position) ? TYPE_PARENT : TYPE_CHILD;
    }

    private class FilterAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both layouts need a tv_title view, which onBindViewHolder reads.
            int layoutId = viewType == TYPE_PARENT ? R.layout.item_category_filter_parent : R.layout.item_category_filter_child;
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            // The empty body only makes a concrete subclass of the abstract ViewHolder.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Captured as final so that the click listener reports the row that was bound.
            final CategoryBean bean = rowDatas.get(position);
            final CategoryBean parentBean = rowParents.get(position);
            TextView titleTv = holder.itemView.findViewById(R.id.tv_title);
            titleTv.setText(bean.getTitle());
            // Title rows and sub-category rows never share a holder, so only the latter listen.
            if (getItemType(position) == TYPE_CHILD) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (categoryClickCallback != null) {
                            // The parent comes first, then the tapped sub-category.
                            categoryClickCallback.onDidSelected(parentBean, bean);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Uses the same rule as the span lookup, so each row's layout and width agree.
            return getItemType(position);
        }

        @Override
        public int getItemCount() {
            return rowDatas.size();
        }
    }

    public interface CategoryClickCallback {
        void onDidSelected(CategoryBean parentSkill, CategoryBean childSkill);
    }
}
