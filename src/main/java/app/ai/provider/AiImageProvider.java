/*
 * Binds an image row that ignores the bean's content and always shows one fixed local banner
 * drawable, loaded into iv_cover through the app's Glide helper.
 */
package app.ai.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ai.AiChatListener;
import tv.alneto.alneto.R;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.AIBean;

public class AiImageProvider extends BaseItemProvider {

    BaseActivity activity;
    AiChatListener listener;

    public AiImageProvider(BaseActivity activity, AiChatListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // Negative view type that stays distinct from the keys of the other chat row providers.
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_item_view_image;
    }

    public void bind(BaseViewHolder helper, AIBean data) {
        // Load errors are printed and swallowed so the rest of the list keeps rendering.
        try {
            bindImage(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindImage(BaseViewHolder helper, AIBean data) {
        ImageView tvLogo = helper.getView(R.id.iv_cover);
        // Every item shows the same drawable, whatever its data holds.
        UtilsGlide.loadLocalRes(activity, R.drawable.bg_index_banner2, tvLogo);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        AIBean data = (AIBean) o;
        bind(helper, data);
    }
}
