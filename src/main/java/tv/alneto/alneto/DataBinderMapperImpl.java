/*
 * Maps each layout listed here to the data-binding class that wraps a view inflated from it. A
 * layout resource id is first turned into a small local index, 1 to 108, through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index, checks that the root
 * view's tag names the same layout, and builds the matching binding. getLayoutId goes the other
 * way, from a root tag string back to the layout id, through a HashMap that is built on first use.
 * Layouts not in these tables come back as null or 0, and the mappers returned by
 * collectDependencies cover those.
 */
package tv.alneto.alneto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.alneto.alneto.databinding.ActivityAboutBindingImpl;
import tv.alneto.alneto.databinding.ActivityAiBindingImpl;
import tv.alneto.alneto.databinding.ActivityDownloadListBindingImpl;
import tv.alneto.alneto.databinding.ActivityDownloadedListBindingImpl;
import tv.alneto.alneto.databinding.ActivityDownloadingListBindingImpl;
import tv.alneto.alneto.databinding.ActivityGameBindingImpl;
import tv.alneto.alneto.databinding.ActivityLngBindingImpl;
import tv.alneto.alneto.databinding.ActivityLoginBindingImpl;
import tv.alneto.alneto.databinding.ActivityMyWalletBindingImpl;
import tv.alneto.alneto.databinding.ActivityMyWalletRecordListBindingImpl;
import tv.alneto.alneto.databinding.ActivityQaBindingImpl;
import tv.alneto.alneto.databinding.ActivityReadBindingImpl;
import tv.alneto.alneto.databinding.ActivityReadDetailBindingImpl;
import tv.alneto.alneto.databinding.ActivityReadRecommendBindingImpl;
import tv.alneto.alneto.databinding.ActivityRewardsBindingImpl;
import tv.alneto.alneto.databinding.ActivitySearchStartBindingImpl;
import tv.alneto.alneto.databinding.ActivitySettingBindingImpl;
import tv.alneto.alneto.databinding.ActivityTopUpListBindingImpl;
import tv.alneto.alneto.databinding.ActivityUpComingBindingImpl;
import tv.alneto.alneto.databinding.ActivityVideoListBindingImpl;
import tv.alneto.alneto.databinding.ActivityVipBindingImpl;
import tv.alneto.alneto.databinding.ActivityZhuXiaoBindingImpl;
import tv.alneto.alneto.databinding.ActivityZhuXiaoSuccessBindingImpl;
import tv.alneto.alneto.databinding.AppBaseActivityBaseBindingImpl;
import tv.alneto.alneto.databinding.AppBaseActivityLoadingBindingImpl;
import tv.alneto.alneto.databinding.AppBaseActivityMainBindingImpl;
import tv.alneto.alneto.databinding.AppBaseActivityMainOldBindingImpl;
import tv.alneto.alneto.databinding.AppBaseActivityWebViewBindingImpl;
import tv.alneto.alneto.databinding.AppBaseFragmentBaseBindingImpl;
import tv.alneto.alneto.databinding.AppBaseFragmentEmptyViewBindingImpl;
import tv.alneto.alneto.databinding.AppBaseFragmentWebViewBindingImpl;
import tv.alneto.alneto.databinding.DialogVideoConfigHdItemBindingImpl;
import tv.alneto.alneto.databinding.DialogVideoConfigSpeedItemBindingImpl;
import tv.alneto.alneto.databinding.DialogVideoNumListDownItemBindingImpl;
import tv.alneto.alneto.databinding.DialogVideoNumListItemBindingImpl;
import tv.alneto.alneto.databinding.DialogVideoNumTitlteDownItemBindingImpl;
import tv.alneto.alneto.databinding.DialogVideoNumTitlteItemBindingImpl;
import tv.alneto.alneto.databinding.FragmentAiBindingImpl;
import tv.alneto.alneto.databinding.FragmentCollectListBindingImpl;
import tv.alneto.alneto.databinding.FragmentDiscoverBindingImpl;
import tv.alneto.alneto.databinding.FragmentDownloadListBindingImpl;
import tv.alneto.alneto.databinding.FragmentDownloadedListBindingImpl;
import tv.alneto.alneto.databinding.FragmentDownloadingListBindingImpl;
import tv.alneto.alneto.databinding.FragmentFallListBindingImpl;
import tv.alneto.alneto.databinding.FragmentFindBindingImpl;
import tv.alneto.alneto.databinding.FragmentHomeContainerBindingImpl;
import tv.alneto.alneto.databinding.FragmentMineBindingImpl;
import tv.alneto.alneto.databinding.FragmentMyWalletRecordList2BindingImpl;
import tv.alneto.alneto.databinding.FragmentMyWalletRecordListBindingImpl;
import tv.alneto.alneto.databinding.FragmentNovelBindingImpl;
import tv.alneto.alneto.databinding.FragmentNovelFallListBindingImpl;
import tv.alneto.alneto.databinding.FragmentRecordListBindingImpl;
import tv.alneto.alneto.databinding.FragmentRewardsBindingImpl;
import tv.alneto.alneto.databinding.FragmentShortsListBindingImpl;
import tv.alneto.alneto.databinding.FragmentTopUpListBindingImpl;
import tv.alneto.alneto.databinding.FragmentVideoListBindingImpl;
import tv.alneto.alneto.databinding.FragmentVipBindingImpl;
import tv.alneto.alneto.databinding.FragmentWatchListBindingImpl;
import tv.alneto.alneto.databinding.ItemAiFallListBindingImpl;
import tv.alneto.alneto.databinding.ItemAiReceiveBindingImpl;
import tv.alneto.alneto.databinding.ItemAiReceiveClickBindingImpl;
import tv.alneto.alneto.databinding.ItemAiReceiveClickSubBindingImpl;
import tv.alneto.alneto.databinding.ItemAiReceiveHelpBindingImpl;
import tv.alneto.alneto.databinding.ItemAiReceiveLoadingBindingImpl;
import tv.alneto.alneto.databinding.ItemAiReceiveNotSupportBindingImpl;
import tv.alneto.alneto.databinding.ItemAiSendBindingImpl;
import tv.alneto.alneto.databinding.ItemBannerUpComingListBindingImpl;
import tv.alneto.alneto.databinding.ItemContentsBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeBannerListBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeNovelListBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeBannerBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeFallsBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeFallsItemBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeRisingBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeRisingItemBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeShortBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeShortItemBindingImpl;
import tv.alneto.alneto.databinding.ItemHomeTypeUpComingBindingImpl;
import tv.alneto.alneto.databinding.ItemMyRecordBindingImpl;
import tv.alneto.alneto.databinding.ItemMyWalletRecordList2BindingImpl;
import tv.alneto.alneto.databinding.ItemMyWalletRecordListBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelBannerUpComingListBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeBannerBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeFallsBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeFallsItemBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeRisingBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeRisingItemBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeShortBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeShortItemBindingImpl;
import tv.alneto.alneto.databinding.ItemNovelTypeUpComingBindingImpl;
import tv.alneto.alneto.databinding.ItemReadBannerListBindingImpl;
import tv.alneto.alneto.databinding.ItemReadDetailNovelsBindingImpl;
import tv.alneto.alneto.databinding.ItemReadDetailTagBindingImpl;
import tv.alneto.alneto.databinding.ItemReadRecommendTagBindingImpl;
import tv.alneto.alneto.databinding.ItemRecordCollectListBindingImpl;
import tv.alneto.alneto.databinding.ItemRecordWatchListBindingImpl;
import tv.alneto.alneto.databinding.ItemScoreDialogBindingImpl;
import tv.alneto.alneto.databinding.ItemSearchTypePopularBindingImpl;
import tv.alneto.alneto.databinding.ItemSearchTypeTrendingBindingImpl;
import tv.alneto.alneto.databinding.ItemTopUpListBindingImpl;
import tv.alneto.alneto.databinding.ItemTopUpListVipBindingImpl;
import tv.alneto.alneto.databinding.LayoutSearchHistoryListItemBindingImpl;
import tv.alneto.alneto.databinding.LayoutSearchPopularListItemBindingImpl;
import tv.alneto.alneto.databinding.LayoutSearchResultListItemBindingImpl;
import tv.alneto.alneto.databinding.LayoutSearchTrendingListItemBindingImpl;
import tv.alneto.alneto.databinding.LayoutTypeDefaultBindingImpl;
import tv.alneto.alneto.databinding.LayoutTypeDivBindingImpl;
import tv.alneto.alneto.databinding.LayoutTypeNoMoreBindingImpl;

/**
 * Three tables have to stay in step: the id-to-index array, the switch cases in getDataBinder, and
 * the tag-to-id map in InnerLayoutIdLookup. Adding a layout means an import, a put with a fresh
 * index, a case with that same index and its tag check, and a tag entry. If the put is missing,
 * the lookup gives 0 and getDataBinder returns null. If the case is missing, the switch finds
 * nothing and also returns null. If the tag entry is missing, getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Turns an R.layout resource id into the dense index 1 to 108 that the switch in getDataBinder
     * uses. The code assumes nothing about how small or contiguous R's values are.
     * SparseIntArray.get returns 0 for a key that was never put, so the indexes start at 1 and 0
     * stays free to mean "not one of these layouts". The capacity of 108 equals the number of puts
     * in the static block, so filling the array needs no growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(108);

    static {
        // Each index put here must equal a case label in getDataBinder. For example,
        // activity_about goes under 1, and case 1 is the branch that builds
        // ActivityAboutBindingImpl. The entries follow ascending order of layout name, but no code
        // depends on that order; only the pairing of each index with its case matters.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_list, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloaded_list, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downloading_list, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, 6);
        // activity_lng and activity_login are separate resources with separate R ids, so they land
        // on separate keys and get indexes 7 and 8. SparseIntArray keeps its keys sorted and finds
        // them by binary search, so the order of these puts has no effect on lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lng, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet_record_list, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qa, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_detail, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_recommend, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_start, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_list, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_up_coming, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, 21);
        // activity_zhu_xiao and activity_zhu_xiao_success get indexes 22 and 23. The two names
        // share a prefix but are still separate keys, each with its own case and binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhu_xiao, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhu_xiao_success, 23);
        // Indexes 24 to 31 belong to the app_base_ layouts. A new group simply continues from the
        // last index of the group before it, so no number between 1 and 108 is skipped.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_activity_base, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_activity_loading, 25);
        // app_base_activity_main at 26 and app_base_activity_main_old at 27 are separate layouts
        // with separate indexes. A view tagged for one and passed with the id of the other fails
        // the tag check in its case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_activity_main, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_activity_main_old, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_activity_web_view, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_fragment_base, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_fragment_empty_view, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_fragment_web_view, 31);
        // Indexes 32 to 37 belong to the dialog_ layouts. If a layout were put here with an index
        // but had no case in the switch, it would pass the lookup, match no case, and make
        // getDataBinder return null instead of throwing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_config_hd_item, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_config_speed_item, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_num_list_down_item, 34);
        // dialog_video_num_list_down_item (34) and dialog_video_num_list_item (35) differ only in
        // the middle of the name. Both still need their own index, because each maps to its own
        // binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_num_list_item, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_num_titlte_down_item, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_num_titlte_item, 37);
        // Indexes 38 to 58 belong to the fragment_ layouts. A second put under the same R.layout
        // key would overwrite the earlier index, so each resource id appears only once in this
        // block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_list, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_list, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloaded_list, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloading_list, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fall_list, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_container, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet_record_list, 48);
        // fragment_my_wallet_record_list2 takes 49, right after the plain record list at 48,
        // because the name with the trailing 2 sorts after the shorter one. The two layouts keep
        // separate indexes, cases and binding classes.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet_record_list2, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel_fall_list, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_list, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rewards, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shorts_list, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_up_list, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_list, 58);
        // Indexes 59 to 101 belong to the item_ layouts, the largest group, with 43 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_fall_list, 59);
        // The item_ai_receive layouts, from 60 to 65, share one prefix but each suffix is a
        // distinct layout. The switch tells them apart by exact tag, not by prefix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_receive, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_receive_click, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_receive_click_sub, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_receive_help, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_receive_loading, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_receive_not_support, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_send, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_up_coming_list, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contents, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner_list, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_novel_list, 70);
        // The item_home_type_ layouts take 71 to 78, and each container layout sits next to its
        // _item companion, for example falls at 72 and falls_item at 73. Their indexes are
        // unrelated apart from that order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_banner, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_falls, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_falls_item, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_rising, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_rising_item, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_short, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_short_item, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_type_up_coming, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_record, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallet_record_list, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallet_record_list2, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_banner_up_coming_list, 82);
        // The item_novel_type_ layouts at 83 to 90 follow the same shape as the item_home_type_
        // ones at 71 to 78. They are still separate keys mapped to separate indexes and binding
        // classes.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_banner, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_falls, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_falls_item, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_rising, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_rising_item, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_short, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_short_item, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novel_type_up_coming, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_banner_list, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_detail_novels, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_detail_tag, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_recommend_tag, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_collect_list, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_watch_list, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_dialog, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_type_popular, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_type_trending, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_list, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_list_vip, 101);
        // Indexes 102 to 108 belong to the layout_ layouts. A new layout added after these would
        // take 109, beyond the starting capacity of 108; SparseIntArray grows to make room for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_history_list_item, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_popular_list_item, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_result_list_item, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_trending_list_item, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_type_default, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_type_div, 107);
        // layout_type_no_more ends the table at 108. Any R.layout id not put in this block reads
        // back as 0, including the ids of layouts that the dependency mappers bind.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_type_no_more, 108);
    }

    /**
     * Returns the mappers that the data-binding runtime places alongside this one, so a layout
     * that getDataBinder answers with null can still be bound by one of them. Each call builds a
     * new list and new mapper instances, with the androidx baseAdapters mapper added before the
     * com.chad.library one. The initial list capacity of 2 fits exactly these two.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
     * not one of the 108 layouts here. For a known layout, the root's tag must be non-null and
     * must equal "layout/<name>_0" for that same layout; a mismatch throws rather than returning
     * null. Example: R.layout.activity_login gives index 8. A root tagged
     * "layout/activity_login_0" then yields a new ActivityLoginBindingImpl, while a root tagged
     * "layout/activity_lng_0" throws IllegalArgumentException naming activity_login and the tag
     * received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id that was not put in INTERNAL_LAYOUT_ID_LOOKUP gives 0, including ids of layouts
        // that the dependency mappers bind.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // view.getTag() is called only inside this branch. An unknown layout therefore reaches the
        // final return null without the view being touched, even if the view has no tag.
        if(localizedLayoutId > 0) {
            // The root tag records which layout file the view came from. Comparing it with the
            // expected string catches a view that was inflated from a different layout than
            // layoutId claims.
            final Object tag = view.getTag();
            // A known layout whose root has no tag throws a plain RuntimeException here, before
            // the switch. As a result, the per-layout checks below never see a null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares against exactly one tag ending in _0, and every case either
            // returns a new binding or throws; none falls through to the next. An index with no
            // case leaves the switch and reaches the final return null.
            switch(localizedLayoutId) {
                case  1: {
                    // The expected string is the receiver of equals. A tag of another type, such
                    // as an Integer, therefore just compares unequal and leads to the throw, not
                    // to a ClassCastException.
                    if ("layout/activity_about_0".equals(tag)) {
                        // The component argument is passed to the binding constructor as given;
                        // this method neither reads nor checks it.
                        return new ActivityAboutBindingImpl(component, view);
                    }
                    // The message appends the tag with +, which uses the tag's toString(). For
                    // example, a root tagged "layout/activity_ai_0" that arrives with
                    // R.layout.activity_about gets a message ending in "Received:
                    // layout/activity_ai_0".
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_ai_0".equals(tag)) {
                        return new ActivityAiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ai is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_download_list_0".equals(tag)) {
                        return new ActivityDownloadListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download_list is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_downloaded_list_0".equals(tag)) {
                        return new ActivityDownloadedListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_downloaded_list is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_downloading_list_0".equals(tag)) {
                        return new ActivityDownloadingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_downloading_list is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_game_0".equals(tag)) {
                        return new ActivityGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_lng_0".equals(tag)) {
                        return new ActivityLngBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lng is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_my_wallet_0".equals(tag)) {
                        return new ActivityMyWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_my_wallet_record_list_0".equals(tag)) {
                        return new ActivityMyWalletRecordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_wallet_record_list is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_qa_0".equals(tag)) {
                        return new ActivityQaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qa is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_read_0".equals(tag)) {
                        return new ActivityReadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_read_detail_0".equals(tag)) {
                        return new ActivityReadDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_read_detail is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_read_recommend_0".equals(tag)) {
                        return new ActivityReadRecommendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_read_recommend is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_rewards_0".equals(tag)) {
                        return new ActivityRewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_search_start_0".equals(tag)) {
                        return new ActivitySearchStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_start is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_top_up_list_0".equals(tag)) {
                        return new ActivityTopUpListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_top_up_list is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/activity_up_coming_0".equals(tag)) {
                        return new ActivityUpComingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_up_coming is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/activity_video_list_0".equals(tag)) {
                        return new ActivityVideoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/activity_vip_0".equals(tag)) {
                        return new ActivityVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
                }
                // Cases 22 and 23 differ only by the _success suffix in their tags. equals needs
                // an exact match, so a root tagged "layout/activity_zhu_xiao_success_0" but passed
                // with R.layout.activity_zhu_xiao throws here instead of building the success
                // binding.
                case  22: {
                    if ("layout/activity_zhu_xiao_0".equals(tag)) {
                        return new ActivityZhuXiaoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zhu_xiao is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/activity_zhu_xiao_success_0".equals(tag)) {
                        return new ActivityZhuXiaoSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zhu_xiao_success is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/app_base_activity_base_0".equals(tag)) {
                        return new AppBaseActivityBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_activity_base is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/app_base_activity_loading_0".equals(tag)) {
                        return new AppBaseActivityLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_activity_loading is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/app_base_activity_main_0".equals(tag)) {
                        return new AppBaseActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_activity_main is invalid. Received: " + tag);
                }
                // app_base_activity_main_old has its own index, 27, and its own binding class,
                // separate from app_base_activity_main at 26. The exact tag check keeps the two
                // from being swapped when a root arrives with the other layout's id.
                case  27: {
                    if ("layout/app_base_activity_main_old_0".equals(tag)) {
                        return new AppBaseActivityMainOldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_activity_main_old is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/app_base_activity_web_view_0".equals(tag)) {
                        return new AppBaseActivityWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_activity_web_view is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/app_base_fragment_base_0".equals(tag)) {
                        return new AppBaseFragmentBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_fragment_base is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/app_base_fragment_empty_view_0".equals(tag)) {
                        return new AppBaseFragmentEmptyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_fragment_empty_view is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/app_base_fragment_web_view_0".equals(tag)) {
                        return new AppBaseFragmentWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_base_fragment_web_view is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/dialog_video_config_hd_item_0".equals(tag)) {
                        return new DialogVideoConfigHdItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_config_hd_item is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/dialog_video_config_speed_item_0".equals(tag)) {
                        return new DialogVideoConfigSpeedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_config_speed_item is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/dialog_video_num_list_down_item_0".equals(tag)) {
                        return new DialogVideoNumListDownItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_num_list_down_item is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/dialog_video_num_list_item_0".equals(tag)) {
                        return new DialogVideoNumListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_num_list_item is invalid. Received: " + tag);
                }
                // The tag has to repeat the layout name exactly as written, titlte included.
                // Changing the string here without also changing the layout file and
                // InnerLayoutIdLookup would make every root of this layout fail the check and
                // throw.
                case  36: {
                    if ("layout/dialog_video_num_titlte_down_item_0".equals(tag)) {
                        return new DialogVideoNumTitlteDownItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_num_titlte_down_item is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/dialog_video_num_titlte_item_0".equals(tag)) {
                        return new DialogVideoNumTitlteItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_num_titlte_item is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/fragment_ai_0".equals(tag)) {
                        return new FragmentAiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ai is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/fragment_collect_list_0".equals(tag)) {
                        return new FragmentCollectListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collect_list is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/fragment_discover_0".equals(tag)) {
                        return new FragmentDiscoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/fragment_download_list_0".equals(tag)) {
                        return new FragmentDownloadListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/fragment_downloaded_list_0".equals(tag)) {
                        return new FragmentDownloadedListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloaded_list is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/fragment_downloading_list_0".equals(tag)) {
                        return new FragmentDownloadingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloading_list is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/fragment_fall_list_0".equals(tag)) {
                        return new FragmentFallListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fall_list is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/fragment_find_0".equals(tag)) {
                        return new FragmentFindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/fragment_home_container_0".equals(tag)) {
                        return new FragmentHomeContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/fragment_my_wallet_record_list_0".equals(tag)) {
                        return new FragmentMyWalletRecordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_wallet_record_list is invalid. Received: " + tag);
                }
                // The check is exact, so a root tagged "layout/fragment_my_wallet_record_list_0"
                // passed with R.layout.fragment_my_wallet_record_list2 does not match here. It
                // throws, with that list tag in the message.
                case  49: {
                    if ("layout/fragment_my_wallet_record_list2_0".equals(tag)) {
                        return new FragmentMyWalletRecordList2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_wallet_record_list2 is invalid. Received: " + tag);
                }
                case  50: {
                    if ("layout/fragment_novel_0".equals(tag)) {
                        return new FragmentNovelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_novel is invalid. Received: " + tag);
                }
                case  51: {
                    if ("layout/fragment_novel_fall_list_0".equals(tag)) {
                        return new FragmentNovelFallListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_novel_fall_list is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/fragment_record_list_0".equals(tag)) {
                        return new FragmentRecordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_record_list is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/fragment_rewards_0".equals(tag)) {
                        return new FragmentRewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/fragment_shorts_list_0".equals(tag)) {
                        return new FragmentShortsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shorts_list is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/fragment_top_up_list_0".equals(tag)) {
                        return new FragmentTopUpListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_top_up_list is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/fragment_video_list_0".equals(tag)) {
                        return new FragmentVideoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/fragment_vip_0".equals(tag)) {
                        return new FragmentVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/fragment_watch_list_0".equals(tag)) {
                        return new FragmentWatchListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watch_list is invalid. Received: " + tag);
                }
                // Like every case, this one creates a new binding object on each call, and nothing
                // is cached. Calling getDataBinder twice on the same root therefore returns two
                // distinct instances.
                case  59: {
                    if ("layout/item_ai_fall_list_0".equals(tag)) {
                        return new ItemAiFallListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_fall_list is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/item_ai_receive_0".equals(tag)) {
                        return new ItemAiReceiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_receive is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/item_ai_receive_click_0".equals(tag)) {
                        return new ItemAiReceiveClickBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_receive_click is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/item_ai_receive_click_sub_0".equals(tag)) {
                        return new ItemAiReceiveClickSubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_receive_click_sub is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/item_ai_receive_help_0".equals(tag)) {
                        return new ItemAiReceiveHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_receive_help is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/item_ai_receive_loading_0".equals(tag)) {
                        return new ItemAiReceiveLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_receive_loading is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/item_ai_receive_not_support_0".equals(tag)) {
                        return new ItemAiReceiveNotSupportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_receive_not_support is invalid. Received: " + tag);
                }
                case  66: {
                    if ("layout/item_ai_send_0".equals(tag)) {
                        return new ItemAiSendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_send is invalid. Received: " + tag);
                }
                case  67: {
                    if ("layout/item_banner_up_coming_list_0".equals(tag)) {
                        return new ItemBannerUpComingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_banner_up_coming_list is invalid. Received: " + tag);
                }
                case  68: {
                    if ("layout/item_contents_0".equals(tag)) {
                        return new ItemContentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contents is invalid. Received: " + tag);
                }
                case  69: {
                    if ("layout/item_home_banner_list_0".equals(tag)) {
                        return new ItemHomeBannerListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_banner_list is invalid. Received: " + tag);
                }
                case  70: {
                    if ("layout/item_home_novel_list_0".equals(tag)) {
                        return new ItemHomeNovelListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_novel_list is invalid. Received: " + tag);
                }
                case  71: {
                    if ("layout/item_home_type_banner_0".equals(tag)) {
                        return new ItemHomeTypeBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_banner is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/item_home_type_falls_0".equals(tag)) {
                        return new ItemHomeTypeFallsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_falls is invalid. Received: " + tag);
                }
                // item_home_type_falls_item at 73 is distinct from item_home_type_falls at 72. The
                // _item suffix is part of the tag, so a root tagged for 72 but passed with the id
                // for 73 throws here.
                case  73: {
                    if ("layout/item_home_type_falls_item_0".equals(tag)) {
                        return new ItemHomeTypeFallsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_falls_item is invalid. Received: " + tag);
                }
                case  74: {
                    if ("layout/item_home_type_rising_0".equals(tag)) {
                        return new ItemHomeTypeRisingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_rising is invalid. Received: " + tag);
                }
                case  75: {
                    if ("layout/item_home_type_rising_item_0".equals(tag)) {
                        return new ItemHomeTypeRisingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_rising_item is invalid. Received: " + tag);
                }
                case  76: {
                    if ("layout/item_home_type_short_0".equals(tag)) {
                        return new ItemHomeTypeShortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_short is invalid. Received: " + tag);
                }
                case  77: {
                    if ("layout/item_home_type_short_item_0".equals(tag)) {
                        return new ItemHomeTypeShortItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_short_item is invalid. Received: " + tag);
                }
                case  78: {
                    if ("layout/item_home_type_up_coming_0".equals(tag)) {
                        return new ItemHomeTypeUpComingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_type_up_coming is invalid. Received: " + tag);
                }
                case  79: {
                    if ("layout/item_my_record_0".equals(tag)) {
                        return new ItemMyRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_record is invalid. Received: " + tag);
                }
                case  80: {
                    if ("layout/item_my_wallet_record_list_0".equals(tag)) {
                        return new ItemMyWalletRecordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_wallet_record_list is invalid. Received: " + tag);
                }
                case  81: {
                    if ("layout/item_my_wallet_record_list2_0".equals(tag)) {
                        return new ItemMyWalletRecordList2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_wallet_record_list2 is invalid. Received: " + tag);
                }
                case  82: {
                    if ("layout/item_novel_banner_up_coming_list_0".equals(tag)) {
                        return new ItemNovelBannerUpComingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_banner_up_coming_list is invalid. Received: " + tag);
                }
                case  83: {
                    if ("layout/item_novel_type_banner_0".equals(tag)) {
                        return new ItemNovelTypeBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_banner is invalid. Received: " + tag);
                }
                case  84: {
                    if ("layout/item_novel_type_falls_0".equals(tag)) {
                        return new ItemNovelTypeFallsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_falls is invalid. Received: " + tag);
                }
                // item_novel_type_falls_item at 85 looks like item_home_type_falls_item at 73 by
                // name, but it has its own tag and binding class. A home root cannot be bound
                // through the novel layout id, nor the other way round.
                case  85: {
                    if ("layout/item_novel_type_falls_item_0".equals(tag)) {
                        return new ItemNovelTypeFallsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_falls_item is invalid. Received: " + tag);
                }
                case  86: {
                    if ("layout/item_novel_type_rising_0".equals(tag)) {
                        return new ItemNovelTypeRisingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_rising is invalid. Received: " + tag);
                }
                case  87: {
                    if ("layout/item_novel_type_rising_item_0".equals(tag)) {
                        return new ItemNovelTypeRisingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_rising_item is invalid. Received: " + tag);
                }
                case  88: {
                    if ("layout/item_novel_type_short_0".equals(tag)) {
                        return new ItemNovelTypeShortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_short is invalid. Received: " + tag);
                }
                case  89: {
                    if ("layout/item_novel_type_short_item_0".equals(tag)) {
                        return new ItemNovelTypeShortItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_short_item is invalid. Received: " + tag);
                }
                case  90: {
                    if ("layout/item_novel_type_up_coming_0".equals(tag)) {
                        return new ItemNovelTypeUpComingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_novel_type_up_coming is invalid. Received: " + tag);
                }
                case  91: {
                    if ("layout/item_read_banner_list_0".equals(tag)) {
                        return new ItemReadBannerListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_read_banner_list is invalid. Received: " + tag);
                }
                case  92: {
                    if ("layout/item_read_detail_novels_0".equals(tag)) {
                        return new ItemReadDetailNovelsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_read_detail_novels is invalid. Received: " + tag);
                }
                case  93: {
                    if ("layout/item_read_detail_tag_0".equals(tag)) {
                        return new ItemReadDetailTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_read_detail_tag is invalid. Received: " + tag);
                }
                case  94: {
                    if ("layout/item_read_recommend_tag_0".equals(tag)) {
                        return new ItemReadRecommendTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_read_recommend_tag is invalid. Received: " + tag);
                }
                case  95: {
                    if ("layout/item_record_collect_list_0".equals(tag)) {
                        return new ItemRecordCollectListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_record_collect_list is invalid. Received: " + tag);
                }
                case  96: {
                    if ("layout/item_record_watch_list_0".equals(tag)) {
                        return new ItemRecordWatchListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_record_watch_list is invalid. Received: " + tag);
                }
                case  97: {
                    if ("layout/item_score_dialog_0".equals(tag)) {
                        return new ItemScoreDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_score_dialog is invalid. Received: " + tag);
                }
                case  98: {
                    if ("layout/item_search_type_popular_0".equals(tag)) {
                        return new ItemSearchTypePopularBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_type_popular is invalid. Received: " + tag);
                }
                case  99: {
                    if ("layout/item_search_type_trending_0".equals(tag)) {
                        return new ItemSearchTypeTrendingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_type_trending is invalid. Received: " + tag);
                }
                case  100: {
                    if ("layout/item_top_up_list_0".equals(tag)) {
                        return new ItemTopUpListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_up_list is invalid. Received: " + tag);
                }
                // item_top_up_list_vip (101) shares its prefix with item_top_up_list (100). The
                // comparison is exact, not a prefix match, so "layout/item_top_up_list_0" does not
                // satisfy this case and leads to the throw.
                case  101: {
                    if ("layout/item_top_up_list_vip_0".equals(tag)) {
                        return new ItemTopUpListVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_up_list_vip is invalid. Received: " + tag);
                }
                case  102: {
                    if ("layout/layout_search_history_list_item_0".equals(tag)) {
                        return new LayoutSearchHistoryListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_history_list_item is invalid. Received: " + tag);
                }
                case  103: {
                    if ("layout/layout_search_popular_list_item_0".equals(tag)) {
                        return new LayoutSearchPopularListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_popular_list_item is invalid. Received: " + tag);
                }
                case  104: {
                    if ("layout/layout_search_result_list_item_0".equals(tag)) {
                        return new LayoutSearchResultListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_result_list_item is invalid. Received: " + tag);
                }
                case  105: {
                    if ("layout/layout_search_trending_list_item_0".equals(tag)) {
                        return new LayoutSearchTrendingListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_search_trending_list_item is invalid. Received: " + tag);
                }
                case  106: {
                    if ("layout/layout_type_default_0".equals(tag)) {
                        return new LayoutTypeDefaultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_type_default is invalid. Received: " + tag);
                }
                case  107: {
                    if ("layout/layout_type_div_0".equals(tag)) {
                        return new LayoutTypeDivBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_type_div is invalid. Received: " + tag);
                }
                // 108 is the highest index. A layout added after it needs case 109 here, matching
                // a put of 109 in INTERNAL_LAYOUT_ID_LOOKUP.
                case  108: {
                    if ("layout/layout_type_no_more_0".equals(tag)) {
                        return new LayoutTypeNoMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_type_no_more is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutId has no index here, or when an index has no case. Null tells the
        // caller that this mapper does not bind the layout.
        return null;
    }

    /**
     * Binds a layout given as an array of root views, reading the tag from views[0] only. The
     * results are: null for a null or empty array; null for an unknown layout; a RuntimeException
     * for a known layout whose first view has no tag; and null otherwise. Example:
     * R.layout.fragment_mine with views[0] tagged "layout/fragment_mine_0" gives index 47, passes
     * the tag check, matches no case and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before views[0] is read, so an empty array returns null instead of
        // raising ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method: 0 means the layout is not listed, and the array
        // is then left unread apart from its length.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is examined; the other elements of views are never
            // read.
            final Object tag = views[0].getTag();
            // The null-tag check still runs even though no case follows it, so a known layout with
            // an untagged first view throws here just as in the single-view method.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No layout in this module uses a merge root, so nothing is bound here.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverses the mapping, turning a root tag such as "layout/item_contents_0" into
     * R.layout.item_contents. A null tag, or one that is not in InnerLayoutIdLookup, gives 0. Keys
     * must match exactly, so a tag with a different suffix, or one from a dependency library's
     * layout, also gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here for a null tag also means InnerLayoutIdLookup is not touched, so its
        // table is not built, on that path.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer. The
        // 108-entry map is therefore built once, on the first call that gets past the null check,
        // and reused on every later call.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing, because unboxing a missing Integer to int would
        // throw NullPointerException. Example: an unknown tag gives null and then 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a BR id into its name. Only id 0 is present, and it maps to "_all". Any other id, for
     * example 5, finds nothing and returns null, because SparseArray.get returns null for an
     * absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // InnerBrLookup is initialized on its first access, separately from InnerLayoutIdLookup,
        // so calling one of the two lookup methods never forces the other's table to be built.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the BR id names in a nested class so the table is built only when convertBrIdToString
     * first needs it. It has a single entry.
     */
    private static class InnerBrLookup {
        /**
         * A capacity of 1 matches the single put in the static block.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Key 0 is paired with "_all". convertBrIdToString returns this string for 0 and null
            // for every other key.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps each root tag string back to its R.layout id, the inverse of the tag checks in
     * getDataBinder. Its keys are the same 108 strings that those cases compare against, and its
     * values are the same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap compares keys with equals, so lookups are exact and case-sensitive. The capacity
         * argument only sizes the first table; the map grows as entries are added.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(108);

        static {
            // Each key is "layout/" plus the layout name plus "_0", the same string that the
            // matching case in getDataBinder accepts. If the two ever differed, a tag resolved
            // here would be rejected there, and getDataBinder would throw for it.
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_ai_0", R.layout.activity_ai);
            sKeys.put("layout/activity_download_list_0", R.layout.activity_download_list);
            sKeys.put("layout/activity_downloaded_list_0", R.layout.activity_downloaded_list);
            sKeys.put("layout/activity_downloading_list_0", R.layout.activity_downloading_list);
            sKeys.put("layout/activity_game_0", R.layout.activity_game);
            sKeys.put("layout/activity_lng_0", R.layout.activity_lng);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
            sKeys.put("layout/activity_my_wallet_record_list_0", R.layout.activity_my_wallet_record_list);
            sKeys.put("layout/activity_qa_0", R.layout.activity_qa);
            sKeys.put("layout/activity_read_0", R.layout.activity_read);
            sKeys.put("layout/activity_read_detail_0", R.layout.activity_read_detail);
            sKeys.put("layout/activity_read_recommend_0", R.layout.activity_read_recommend);
            sKeys.put("layout/activity_rewards_0", R.layout.activity_rewards);
            sKeys.put("layout/activity_search_start_0", R.layout.activity_search_start);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_top_up_list_0", R.layout.activity_top_up_list);
            sKeys.put("layout/activity_up_coming_0", R.layout.activity_up_coming);
            sKeys.put("layout/activity_video_list_0", R.layout.activity_video_list);
            // Round trip example: getLayoutId("layout/activity_vip_0") returns
            // R.layout.activity_vip. getDataBinder with that id finds index 21, accepts the same
            // tag and builds ActivityVipBindingImpl.
            sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
            sKeys.put("layout/activity_zhu_xiao_0", R.layout.activity_zhu_xiao);
            sKeys.put("layout/activity_zhu_xiao_success_0", R.layout.activity_zhu_xiao_success);
            // The app_base_ tags follow the activity_ ones in the same order as the index table.
            // HashMap ignores insertion order, though, so the order of these puts has no effect on
            // lookups.
            sKeys.put("layout/app_base_activity_base_0", R.layout.app_base_activity_base);
            sKeys.put("layout/app_base_activity_loading_0", R.layout.app_base_activity_loading);
            sKeys.put("layout/app_base_activity_main_0", R.layout.app_base_activity_main);
            sKeys.put("layout/app_base_activity_main_old_0", R.layout.app_base_activity_main_old);
            sKeys.put("layout/app_base_activity_web_view_0", R.layout.app_base_activity_web_view);
            sKeys.put("layout/app_base_fragment_base_0", R.layout.app_base_fragment_base);
            sKeys.put("layout/app_base_fragment_empty_view_0", R.layout.app_base_fragment_empty_view);
            sKeys.put("layout/app_base_fragment_web_view_0", R.layout.app_base_fragment_web_view);
            sKeys.put("layout/dialog_video_config_hd_item_0", R.layout.dialog_video_config_hd_item);
            sKeys.put("layout/dialog_video_config_speed_item_0", R.layout.dialog_video_config_speed_item);
            sKeys.put("layout/dialog_video_num_list_down_item_0", R.layout.dialog_video_num_list_down_item);
            sKeys.put("layout/dialog_video_num_list_item_0", R.layout.dialog_video_num_list_item);
            sKeys.put("layout/dialog_video_num_titlte_down_item_0", R.layout.dialog_video_num_titlte_down_item);
            sKeys.put("layout/dialog_video_num_titlte_item_0", R.layout.dialog_video_num_titlte_item);
            // Fragment tags start here. Each value is an R.layout constant, not the local index,
            // so getLayoutId hands callers real resource ids and never the numbers 1 to 108.
            sKeys.put("layout/fragment_ai_0", R.layout.fragment_ai);
            sKeys.put("layout/fragment_collect_list_0", R.layout.fragment_collect_list);
            sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
            sKeys.put("layout/fragment_download_list_0", R.layout.fragment_download_list);
            sKeys.put("layout/fragment_downloaded_list_0", R.layout.fragment_downloaded_list);
            sKeys.put("layout/fragment_downloading_list_0", R.layout.fragment_downloading_list);
            sKeys.put("layout/fragment_fall_list_0", R.layout.fragment_fall_list);
            sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
            sKeys.put("layout/fragment_home_container_0", R.layout.fragment_home_container);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_my_wallet_record_list_0", R.layout.fragment_my_wallet_record_list);
            // A put on an existing key replaces its value, so each tag string appears once. A
            // repeated key would quietly remap the earlier layout's tag to the later id.
            sKeys.put("layout/fragment_my_wallet_record_list2_0", R.layout.fragment_my_wallet_record_list2);
            sKeys.put("layout/fragment_novel_0", R.layout.fragment_novel);
            sKeys.put("layout/fragment_novel_fall_list_0", R.layout.fragment_novel_fall_list);
            sKeys.put("layout/fragment_record_list_0", R.layout.fragment_record_list);
            sKeys.put("layout/fragment_rewards_0", R.layout.fragment_rewards);
            sKeys.put("layout/fragment_shorts_list_0", R.layout.fragment_shorts_list);
            sKeys.put("layout/fragment_top_up_list_0", R.layout.fragment_top_up_list);
            sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
            sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
            sKeys.put("layout/fragment_watch_list_0", R.layout.fragment_watch_list);
            // Item tags start here and cover the same 43 layouts as indexes 59 to 101 in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/item_ai_fall_list_0", R.layout.item_ai_fall_list);
            sKeys.put("layout/item_ai_receive_0", R.layout.item_ai_receive);
            sKeys.put("layout/item_ai_receive_click_0", R.layout.item_ai_receive_click);
            sKeys.put("layout/item_ai_receive_click_sub_0", R.layout.item_ai_receive_click_sub);
            sKeys.put("layout/item_ai_receive_help_0", R.layout.item_ai_receive_help);
            sKeys.put("layout/item_ai_receive_loading_0", R.layout.item_ai_receive_loading);
            sKeys.put("layout/item_ai_receive_not_support_0", R.layout.item_ai_receive_not_support);
            sKeys.put("layout/item_ai_send_0", R.layout.item_ai_send);
            sKeys.put("layout/item_banner_up_coming_list_0", R.layout.item_banner_up_coming_list);
            sKeys.put("layout/item_contents_0", R.layout.item_contents);
            sKeys.put("layout/item_home_banner_list_0", R.layout.item_home_banner_list);
            sKeys.put("layout/item_home_novel_list_0", R.layout.item_home_novel_list);
            sKeys.put("layout/item_home_type_banner_0", R.layout.item_home_type_banner);
            sKeys.put("layout/item_home_type_falls_0", R.layout.item_home_type_falls);
            sKeys.put("layout/item_home_type_falls_item_0", R.layout.item_home_type_falls_item);
            sKeys.put("layout/item_home_type_rising_0", R.layout.item_home_type_rising);
            sKeys.put("layout/item_home_type_rising_item_0", R.layout.item_home_type_rising_item);
            sKeys.put("layout/item_home_type_short_0", R.layout.item_home_type_short);
            sKeys.put("layout/item_home_type_short_item_0", R.layout.item_home_type_short_item);
            sKeys.put("layout/item_home_type_up_coming_0", R.layout.item_home_type_up_coming);
            sKeys.put("layout/item_my_record_0", R.layout.item_my_record);
            sKeys.put("layout/item_my_wallet_record_list_0", R.layout.item_my_wallet_record_list);
            sKeys.put("layout/item_my_wallet_record_list2_0", R.layout.item_my_wallet_record_list2);
            sKeys.put("layout/item_novel_banner_up_coming_list_0", R.layout.item_novel_banner_up_coming_list);
            sKeys.put("layout/item_novel_type_banner_0", R.layout.item_novel_type_banner);
            sKeys.put("layout/item_novel_type_falls_0", R.layout.item_novel_type_falls);
            sKeys.put("layout/item_novel_type_falls_item_0", R.layout.item_novel_type_falls_item);
            sKeys.put("layout/item_novel_type_rising_0", R.layout.item_novel_type_rising);
            sKeys.put("layout/item_novel_type_rising_item_0", R.layout.item_novel_type_rising_item);
            sKeys.put("layout/item_novel_type_short_0", R.layout.item_novel_type_short);
            sKeys.put("layout/item_novel_type_short_item_0", R.layout.item_novel_type_short_item);
            sKeys.put("layout/item_novel_type_up_coming_0", R.layout.item_novel_type_up_coming);
            sKeys.put("layout/item_read_banner_list_0", R.layout.item_read_banner_list);
            sKeys.put("layout/item_read_detail_novels_0", R.layout.item_read_detail_novels);
            sKeys.put("layout/item_read_detail_tag_0", R.layout.item_read_detail_tag);
            sKeys.put("layout/item_read_recommend_tag_0", R.layout.item_read_recommend_tag);
            sKeys.put("layout/item_record_collect_list_0", R.layout.item_record_collect_list);
            sKeys.put("layout/item_record_watch_list_0", R.layout.item_record_watch_list);
            sKeys.put("layout/item_score_dialog_0", R.layout.item_score_dialog);
            sKeys.put("layout/item_search_type_popular_0", R.layout.item_search_type_popular);
            sKeys.put("layout/item_search_type_trending_0", R.layout.item_search_type_trending);
            sKeys.put("layout/item_top_up_list_0", R.layout.item_top_up_list);
            sKeys.put("layout/item_top_up_list_vip_0", R.layout.item_top_up_list_vip);
            // The layout_ tags cover the same seven layouts as indexes 102 to 108.
            sKeys.put("layout/layout_search_history_list_item_0", R.layout.layout_search_history_list_item);
            sKeys.put("layout/layout_search_popular_list_item_0", R.layout.layout_search_popular_list_item);
            sKeys.put("layout/layout_search_result_list_item_0", R.layout.layout_search_result_list_item);
            sKeys.put("layout/layout_search_trending_list_item_0", R.layout.layout_search_trending_list_item);
            sKeys.put("layout/layout_type_default_0", R.layout.layout_type_default);
            sKeys.put("layout/layout_type_div_0", R.layout.layout_type_div);
            // This is the last of the 108 entries, one for each index in
            // INTERNAL_LAYOUT_ID_LOOKUP. A tag added to one table without the other leaves
            // getLayoutId and getDataBinder disagreeing about that layout.
            sKeys.put("layout/layout_type_no_more_0", R.layout.layout_type_no_more);
        }
    }
}
