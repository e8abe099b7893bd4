/*
 * Besides setting up the layout, keeps references to the activity for subclasses and shows QMUI
 * tip dialogs: one tracked loading dialog at a time, and info tips that close themselves.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * The base of the app's screens: sets the layout from getLayoutId(), then calls initData().
 */
public abstract class AdActivity extends AppCompatActivity {
    protected AdActivity activity;
    protected Context mContext;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;
        // initData must come after setContentView, because subclasses look up their views in it.
        setContentView(getLayoutId());
        initData();
    }

    protected void showLoading(String msg) {
        // A second call replaces the first dialog instead of losing the only reference to it while
        // it is still showing.
        dismissLoading();
        loading = showTipDialog(QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
    }

    protected void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * Shows msg in a short tip, which the given view dismisses after a moment.
     */
    protected void showTip(QMUITopBarLayout view, String msg) {
        QMUITipDialog tip = showTipDialog(QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
        // The dismissal is posted on the view's queue 1500 ms later; the tip is not tracked, so
        // dismissLoading never closes it.
        view.postDelayed(tip::dismiss, 1500);
    }

    private QMUITipDialog showTipDialog(int iconType, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        return dialog;
    }
}
