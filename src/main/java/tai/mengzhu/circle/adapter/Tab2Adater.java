/*
 * Binds each DataModel's image and title into an item_tab2 cell, showing the launcher icon while
 * the image loads; the adapter sets no click handling of its own.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nuapg.sodhw.inuc.R;

import tai.mengzhu.circle.entity.DataModel;

public class Tab2Adater extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Tab2Adater() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {

        // Loading item.img on every bind replaces whatever image a recycled cell held.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }
}
