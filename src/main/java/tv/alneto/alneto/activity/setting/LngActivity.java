/*
 * Lets the user pick the app's display language from two fixed choices and apply it.
 * initLanguageList builds the WDTagBean list, flags the entry matching the current language and
 * hands that same list to PoUserAppLngAdapter. Tapping a row moves the flag. The submit button
 * calls applyLanguage, which saves the flagged id and restarts the main screen only when it
 * differs from the current language.
 */
package tv.alneto.alneto.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.bean.WDTagBean;
import tv.alneto.alneto.databinding.ActivityLngBinding;

public class LngActivity extends BaseActivity<MainViewModel, ActivityLngBinding>
        implements View.OnClickListener {

    public static void open(Context context) {
        Intent intent = new Intent(context, LngActivity.class);
        context.startActivity(intent);
    }



    private PoUserAppLngAdapter adapter;
    /**
     * Holds WDTagBean entries; the adapter reads this same list object, so flag changes made here
     * show after a notify call.
     */
    private List languageList;
    void setupView() {
        // 语言列表
        initLanguageList();
    }


    private void initLanguageList() {
        languageList = new ArrayList();

        String currentLanguage = UtilsCommon.getAppLanguage();
        // Exactly two entries are built, index 0 for "th" and index 1 for "en"; if the current
        // language is neither, no entry starts flagged.
        for (int i = 0; i < 2; i++) {
            WDTagBean tag = new WDTagBean();
            if (i == 0) {
                tag.id = "th";
                tag.display = "ภาษาไทย";
            } else {
                tag.id = "en";
                tag.display = "English";
            }
            // 当前选中语言
            if (TextUtils.equals(currentLanguage, tag.id)) {
                tag.flag = true;
            }
            languageList.add(tag);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        bindingView.languageList.setLayoutManager(layoutManager);
        bindingView.languageList.setHasFixedSize(true);
        bindingView.languageList.setItemAnimator(new DefaultItemAnimator());
        adapter = new PoUserAppLngAdapter(this, languageList);
        bindingView.languageList.setAdapter(adapter);

        adapter.setOnClickListener(new PoUserAppLngAdapter.OnItemSelectListener() {

            @Override
            public void onSelect(int position, String id) {
                // 异常处理
                if (languageList == null || languageList.size() == 0) {
                    return;
                }

                // 交替选中状态
                for (WDTagBean item : (List<WDTagBean>) languageList) {
                    item.flag = item.id.equals(id);
                }
                // notifyDataSetChanged rebinds every row so each checkIcon redraws from the new
                // flags.
                adapter.notifyDataSetChanged();
            }
        });
    }








    /**
     * 切换应用语言
     */
    private void applyLanguage() {
        // 当前选中语言
        String languageId = "";
        // Takes the first flagged entry's id; the tap handler keeps at most one entry flagged.
        for (int i = 0; i < languageList.size(); i++) {
            WDTagBean tag = (WDTagBean) languageList.get(i);
            if (tag.flag) {
                languageId = tag.id;
                break;
            }
        }

        // 变更
        if (!UtilsCommon.getAppLanguage().equals(languageId)) {
            UtilsUser.clearBackPayData();
            // The new id is persisted under KEY_LANGUAGE and isChangeLang is raised before
            // MainActivity is brought back with no transition animation and this page closes.
            MmkvUtils.encode("KEY_LANGUAGE", languageId);
            UtilsConstant.isChangeLang = true;

            // 恢复应用主页，刷新生效语言
            MainActivity.startSingleTop(this);
            overridePendingTransition(0, 0);
            finish();
        }
    }



    @Override
    public void init() {
        setContentView(R.layout.activity_lng);

        // 设置页面内容区域
        setupView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.submitButton) {
            // 切换显示语言
            applyLanguage();
            finish();
        }
    }

}
