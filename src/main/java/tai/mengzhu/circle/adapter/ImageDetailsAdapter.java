/*
 * Shows a list of image URLs as zoomable PhotoView pages and remembers which one was last clicked.
 * updateImages replaces the adapter's own list and refreshes every page. onBindViewHolder loads
 * the URL at each position through Glide with full disk caching. onItemClick, called by the
 * sliding base adapter with a position, records that URL and passes it to the listener.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.nuapg.sodhw.inuc.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.view.wallpaper.BaseSlidingAdapter;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter; callers change it only through updateImages.
     */
    private final List<String> images;
    /**
     * Null until the first click; it keeps the last clicked URL even after updateImages replaces
     * the list.
     */
    private String currentUrl;

    public interface ImageClickListener {
        void onImageClick(String url);
    }

    private ImageClickListener listener;


    public ImageDetailsAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
    }

    @Override
    public void onItemClick(int position, View root_view) {
        currentUrl = images.get(position);
        if (listener != null)
            listener.onImageClick(currentUrl);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(images.get(position))
                .apply(options)
                .into(holder.photoView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        ViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.photo_view);
        }
    }

    /**
     * The items are copied into the adapter's list, so later changes to the caller's list show
     * only after another updateImages; notifyDataSetChanged then rebinds every page.
     */
    public void updateImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }
}
