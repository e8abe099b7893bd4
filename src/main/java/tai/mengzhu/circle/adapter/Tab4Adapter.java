/*
 * Renders each Tab4Model as a nine-cell grid: cell i shows the image and title of mModels.get(i)
 * in views img<i> and tv<i>, for i from 0 to 8. Tapping image i calls handleItemClick<i>, which
 * hands that same DataModel to the listener, so the caller receives the cell's model rather than
 * the row. Each model must hold at least nine entries; binding reads index 8, so a shorter list
 * throws IndexOutOfBoundsException. Entries past index 8 are never shown.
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
import tai.mengzhu.circle.entity.Tab4Model;

public class Tab4Adapter extends BaseQuickAdapter<Tab4Model, BaseViewHolder> {

    /**
     * The callback receives one cell's DataModel, not the Tab4Model row it came from.
     */
    public interface Tab4ItemClickListener {
        void onItemClick(DataModel item);
    }

    /**
     * Null until setOnItemClickListener is called; while it is null, every tap is ignored.
     */
    private Tab4ItemClickListener itemClickListener;

    public Tab4Adapter() {
        super(R.layout.tab4_item);
    }

    /**
     * The nine handlers differ only in the fixed index they read: a tap on img3 calls
     * handleItemClick3, which reports root.mModels.get(3). Each index must match the view it is
     * wired to in convert, or taps report the wrong cell.
     */
    private void handleItemClick0(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(0));
        }
    }

    private void handleItemClick1(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(1));
        }
    }

    private void handleItemClick2(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(2));
        }
    }

    private void handleItemClick3(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(3));
        }
    }

    private void handleItemClick4(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(4));
        }
    }
    private void handleItemClick5(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(5));
        }
    }
    private void handleItemClick6(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(6));
        }
    }
    private void handleItemClick7(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(7));
        }
    }

    /**
     * The last handler reads index 8, the highest index the grid uses.
     */
    private void handleItemClick8(Tab4Model root, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(root.mModels.get(8));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tab4Model item) {

        // Images load first, with the launcher icon as placeholder; each load replaces whatever a
        // recycled row showed.
        Glide.with(getContext()).load(item.mModels.get(0).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img0));
        Glide.with(getContext()).load(item.mModels.get(1).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img1));
        Glide.with(getContext()).load(item.mModels.get(2).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img2));
        Glide.with(getContext()).load(item.mModels.get(3).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img3));
        Glide.with(getContext()).load(item.mModels.get(4).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img4));
        Glide.with(getContext()).load(item.mModels.get(5).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img5));
        Glide.with(getContext()).load(item.mModels.get(6).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img6));
        Glide.with(getContext()).load(item.mModels.get(7).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img7));
        Glide.with(getContext()).load(item.mModels.get(8).img).placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img8));
        // Titles fill tv0 to tv8 in the same order as the images, so view i always describes
        // mModels.get(i).
        helper.setText(R.id.tv0, item.mModels.get(0).title);
        helper.setText(R.id.tv1, item.mModels.get(1).title);
        helper.setText(R.id.tv2, item.mModels.get(2).title);
        helper.setText(R.id.tv3, item.mModels.get(3).title);
        helper.setText(R.id.tv4, item.mModels.get(4).title);
        helper.setText(R.id.tv5, item.mModels.get(5).title);
        helper.setText(R.id.tv6, item.mModels.get(6).title);
        helper.setText(R.id.tv7, item.mModels.get(7).title);
        helper.setText(R.id.tv8, item.mModels.get(8).title);

        // Only the image views take taps; the titles have no listener. The listeners are reset on
        // each bind because rows are recycled, and each lambda captures the model bound now.
        helper.getView(R.id.img0).setOnClickListener(v -> handleItemClick0(item, v));
        helper.getView(R.id.img1).setOnClickListener(v -> handleItemClick1(item, v));
        helper.getView(R.id.img2).setOnClickListener(v -> handleItemClick2(item, v));
        helper.getView(R.id.img3).setOnClickListener(v -> handleItemClick3(item, v));
        helper.getView(R.id.img4).setOnClickListener(v -> handleItemClick4(item, v));
        helper.getView(R.id.img5).setOnClickListener(v -> handleItemClick5(item, v));
        helper.getView(R.id.img6).setOnClickListener(v -> handleItemClick6(item, v));
        helper.getView(R.id.img7).setOnClickListener(v -> handleItemClick7(item, v));
        helper.getView(R.id.img8).setOnClickListener(v -> handleItemClick8(item, v));
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public Tab4Adapter setOnItemClickListener(Tab4ItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }
}
