package layer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;

/**
 * Loading layer over each episode page: a spinner while the player buffers, hidden once frames
 * play.
 */
public class PlayerLayer extends TUIVodLayer {

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden; only onPlayLoading shows it.
        root.setVisibility(View.GONE);
        return root;
    }

    @Override
    public String tag() {
        return "PlayerLayer";
    }

    @Override
    public void onPlayLoading() {
        // Shown whenever the player reports buffering.
        show();
    }

    @Override
    public void onPlayLoadingEnd() {
        // Loading end, first frame and play begin all hide it, so whichever comes first clears the
        // spinner.
        hidden();
    }

    @Override
    public void onFirstFrameRendered() {
        hidden();
    }

    @Override
    public void onPlayBegin() {
        hidden();
    }
}
