/*
 * Binds each DataModel's image and title into a home_sub_item row. Taps on the row's cl view are
 * passed, with the bound model, to a listener set through setOnItemClickListener.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nuapg.sodhw.inuc.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeSubAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public interface HomeItemClickListener {
        void onItemClick(DataModel item);
    }

    /**
     * Null until it is set; taps are ignored while it is null.
     */
    private HomeSubAdapter.HomeItemClickListener itemClickListener;

    public HomeSubAdapter() {
        super(R.layout.home_sub_item);
    }

    private void dispatchItemClick(DataModel item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {

        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        // The listener is set again on every bind because rows are recycled; each lambda captures
        // the model bound now, so a tap reports that model.
        helper.getView(R.id.cl).setOnClickListener(v -> dispatchItemClick(item, v));
    }

    /**
     * Returns this so the call can be chained.
     */
    public HomeSubAdapter setOnItemClickListener(HomeItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }
}
