/*
 * Fills the list with the catalogue rows from AnimalData through Tab4Adapter and, when a tile is
 * tapped, starts PlayerAudioActivity with that animal's title and image URL as extras.
 */
package tai.mengzhu.circle;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nuapg.sodhw.inuc.R;

import tai.mengzhu.circle.activty.PlayerAudioActivity;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.data.AnimalData;

/**
 * The launcher: the animal catalogue, one row of nine tiles a tab. A tile opens its sound.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * AdActivity.onCreate calls this after setContentView, so the list view already exists here.
     */
    @Override
    protected void initData() {
        Tab4Adapter adapter = new Tab4Adapter();
        adapter.setList(AnimalData.getTabModels());
        // Only the title and image travel in the Intent, under these two keys, which
        // MainActivityTest checks; the sound's asset path is not passed.
        adapter.setOnItemClickListener(item -> startActivity(new Intent(mContext, PlayerAudioActivity.class)
                .putExtra("title", item.title)
                .putExtra("img", item.img)));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
    }
}
