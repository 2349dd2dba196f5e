/*
 * Keeps its own copy of the rows and leaves subclasses two steps: inflate creates a binding for a
 * new holder, and bind fills it for one row. onBindViewHolder calls bind and then attaches a click
 * listener that reads onItemClickListener only when tapped, so the listener may be set or replaced
 * at any time. setData replaces the whole list and redraws every row.
 */
package com.app.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over view bindings: subclasses inflate and fill one row; a tap on a row goes to
 * onItemClickListener with the row's binding, data and position.
 */
public abstract class BaseBindingAdapter<B extends ViewBinding, D>
        extends RecyclerView.Adapter<BaseBindingAdapter.Holder<B>> {
    protected final Context context;
    protected final List<D> data = new ArrayList<>();
    public OnItemClickListener<? super B, ? super D> onItemClickListener;

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter; a null
     * list leaves the adapter empty.
     */
    public void setData(List<D> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(B binding, D item, int position);

    @Override
    public Holder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder<>(inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(Holder<B> holder, int position) {
        D item = data.get(position);
        bind(holder.binding, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The item is the one captured when the row was bound, while the position is read
                // at tap time. The position therefore follows moves made since binding, and it may
                // be RecyclerView.NO_POSITION while an update is pending.
                onItemClickListener.onItemClick(v, holder.binding, item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class Holder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** No bound on B, so a raw implementation taking (View, Object, Object, int) also fits. */
    public interface OnItemClickListener<B, D> {
        void onItemClick(View view, B binding, D data, int position);
    }
}
