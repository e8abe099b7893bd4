/*
 * Sets a click listener on each item view when it is attached, so subclasses only implement
 * onItemClick.
 */
package tai.mengzhu.circle.view.wallpaper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose items report a tap to onItemClick.
 */
public abstract class BaseSlidingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void onItemClick(int position, View root_view);

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        // The position is read at tap time, so it follows moves; it is RecyclerView.NO_POSITION
        // once the item has been removed.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getBindingAdapterPosition(), v));
    }
}
