/*
 * List adapter that registers one SignItemProvider, built with the activity, and maps every row to
 * a single view type.
 */
package tv.alneto.alneto.activity.main.rewards.sign;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import signprovider.SignItemProvider;

public class SignMultiAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    public SignMultiAdapter(Activity activity) {
        addItemProvider(new SignItemProvider(activity));
    }

    /**
     * Returns 201 for any position, so SignItemProvider must report 201 to be chosen.
     */
    @Override
    protected int getItemType(List<?> data, int position) {
        // 只有一种 viewType
        return 201;
    }
}
