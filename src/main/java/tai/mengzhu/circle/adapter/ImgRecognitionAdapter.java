/*
 * Lists image-recognition results: the keyword always shows, while the type and description views
 * appear only when the item has a non-empty root or encyclopedia description.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nuapg.sodhw.inuc.R;

import tai.mengzhu.circle.entity.RecognitionResultItem;

public class ImgRecognitionAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {
    public ImgRecognitionAdapter() {
        super(R.layout.adapter_img_recognition_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognitionResultItem item) {
        helper.setText(R.id.tvName, item.getKeyword());
        // Each branch sets visibility because rows are recycled; without the else branches, a
        // previous item's type or description would stay on a row that has none.
        if (item.getRoot() != null && !item.getRoot().isEmpty()) {
            helper.setVisible(R.id.type, true);
            helper.setText(R.id.type, item.getRoot());
        } else {
            helper.setVisible(R.id.type, false);
        }

        if (item.getBaike_info() != null && !item.getBaike_info().getDescription().isEmpty()) {
            helper.setText(R.id.desc, item.getBaike_info().getDescription());
            helper.setVisible(R.id.desc, true);
        } else {
            helper.setVisible(R.id.desc, false);
        }
    }
}
