/*
 * ListAdapter base that inflates one layout per row and sends row clicks and registered child-view
 * clicks to listeners. A subclass supplies the layout, the holder factory and the binding.
 * onCreateViewHolder attaches the click handlers once per holder. Each click looks up the holder's
 * current adapter position and item at the moment of the tap. Binds with a non-empty payload list
 * go to bindItemWithPayloads. Empty payloads fall back to a full bindItem.
 */
package com.hd.trans.files.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseAdapter<M, H extends RecyclerView.ViewHolder> extends ListAdapter<M, H> {


    /**
     * Read when a click happens, so it can be set or replaced at any time.
     */
    public OnItemClickListener<M> itemClickListener;


    /**
     * Read when a holder is created. Holders built before this is set get no child click handlers.
     */
    public OnItemChildClickListener<M> childClickListener;

    /**
     * Adding an id twice has no effect because the ids are kept in a set, and the set keeps the
     * order of registration.
     */
    public void addChildClickIds(@IdRes int... ids) {
        for (int id : ids) {
            childViewIds.add(id);
        }
    }

    /**
     * Initialized before any subclass constructor body runs, so subclasses can call
     * addChildClickIds from their constructors.
     */
    public final LinkedHashSet<Integer> childViewIds = new LinkedHashSet<>();

    public abstract int getLayoutId();

    public abstract H createViewHolder(View itemView);

    public abstract void bindItem(H holder, M data);

    /**
     * Called only for non-empty payload lists. The default does nothing, so a payload-only change
     * leaves the row as it is unless a subclass overrides this.
     */
    public void bindItemWithPayloads(H holder, M data, List<Object> payloads) {
    }

    public BaseAdapter(@NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
        H holder = createViewHolder(view);

        holder.itemView.setOnClickListener(
                v -> dispatchItemClick(holder, v)
        );

        // Child handlers are attached only when a child listener already exists. Ids missing from
        // the inflated layout are skipped.
        if (childClickListener != null) {
            for (Integer id : childViewIds) {
                View childView = holder.itemView.findViewById(id);
                if (childView != null) {
                    childView.setOnClickListener(
                            v -> dispatchChildClick(holder, childView, v)
                    );
                }
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        M item = getItem(position);
        bindItem(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position,
                                 @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind, routed through the two-argument overload and on to
        // bindItem.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            M item = getItem(position);
            bindItemWithPayloads(holder, item, payloads);
        }
    }

    private void dispatchItemClick(@NonNull RecyclerView.ViewHolder holder, View v) {
        if (itemClickListener != null) {
            // The position is read when the tap happens, not when the holder is created, so it
            // stays correct after items shift.
            int position = holder.getBindingAdapterPosition();
            M item = getItem(position);
            // The view id passed along is the row's root id, not the id of the view that was
            // tapped.
            itemClickListener.onItemClick(holder.itemView.getId(), item, position);
        }
    }

    private void dispatchChildClick(@NonNull RecyclerView.ViewHolder holder, View childView, View v) {
        int position = holder.getBindingAdapterPosition();
        M item = getItem(position);
        childClickListener.onItemChildClick(childView, item, position);
    }

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<M> listener) {
        this.childClickListener = listener;
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int viewId, M item, int position);
    }

    public interface OnItemChildClickListener<M> {
        void onItemChildClick(View childView, M item, int position);
    }
}
