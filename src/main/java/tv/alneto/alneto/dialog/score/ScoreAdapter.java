/*
 * Binds ScoreBean items into item_score_dialog rows and chooses each row's icon by comparing the
 * item's index with the public selectedIndex. Items at or below selectedIndex get the colored
 * drawable and the rest get the gray one, so the rows read as a filled run up to the selection.
 * The adapter never refreshes itself, so a caller that changes selectedIndex must notify it.
 */
package tv.alneto.alneto.dialog.score;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.ScoreBean;
import tv.alneto.alneto.databinding.ItemScoreDialogBinding;

public class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseDataBindingHolder<ItemScoreDialogBinding>> implements LoadMoreModule {

    private Activity activity;
    /**
     * -1 leaves every icon gray as long as item indexes are zero or greater.
     */
    public int selectedIndex = -1;


    public ScoreAdapter(Activity context, List data) {
        super(R.layout.item_score_dialog, data);
        this.activity = context;
    }

    private void updateStateIcon(ItemScoreDialogBinding binding, ScoreBean scoreBean) {
        if (scoreBean.index <= selectedIndex) {
            binding.iconImage.setImageResource(R.drawable.score_daocao);
        } else {
            binding.iconImage.setImageResource(R.drawable.score_daocao_gray);
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, ScoreBean scoreBean) {
        try {
            ItemScoreDialogBinding binding = (ItemScoreDialogBinding) holder.getDataBinding();
            if (binding != null) {
                binding.executePendingBindings();
            }
            updateStateIcon(binding, scoreBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
