package com.tencent.liteav.demo.vodcommon;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int decoding_strategy=0x7f030003;
        public static final int log_level=0x7f030008;
        public static final int player_media_type=0x7f03000b;
        public static final int video_type=0x7f030014;

        private array() {
        }
    }

    public static final class color {
        public static final int cache_empty_text_colo=0x7f060036;
        public static final int cache_list_item_quality_bg=0x7f060037;
        public static final int cache_status_caching=0x7f060038;
        public static final int cache_status_finish=0x7f060039;
        public static final int cache_status_pause=0x7f06003a;
        public static final int cache_status_text_color=0x7f06003b;
        public static final int feed_page_bg=0x7f0600f5;
        public static final int superplayer_black=0x7f06034c;
        public static final int superplayer_color_gray=0x7f06034f;
        public static final int superplayer_transparent=0x7f060356;
        public static final int superplayer_white=0x7f060359;
        public static final int vod_setting_button=0x7f06037d;

        private color() {
        }
    }

    public static final class dimen {
        public static final int superplayer_media_controller_view_height=0x7f0702ef;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int common_ic_back=0x7f0800bd;

        private drawable() {
        }
    }

    public static final class string {
        public static final int simplify_complexity_and_build_big_from_small_detail=0x7f1201cc;
        public static final int simplify_complexity_and_build_big_from_small_introduction=0x7f1201cd;
        public static final int simplify_complexity_and_build_big_from_small_title=0x7f1201ce;
        public static final int super_play_encrypt_video_introduction=0x7f1202ae;
        public static final int super_play_ghost_video=0x7f1202af;
        public static final int super_player_cache_video_title=0x7f1202b0;
        public static final int superplayer_carousel_list_title=0x7f1202ba;
        public static final int superplayer_cover_title=0x7f1202bb;
        public static final int superplayer_dynamic_watermark_tip=0x7f1202c0;
        public static final int superplayer_dynamic_watermark_title=0x7f1202c1;
        public static final int superplayer_offline_cache_title=0x7f1202cc;
        public static final int superplayer_vip_title=0x7f1202dd;
        public static final int superplayer_vip_watch_tip=0x7f1202de;
        public static final int tencent_cloud_audio_and_video_achievements_detail=0x7f1202e5;
        public static final int tencent_cloud_audio_and_video_achievements_introduction=0x7f1202e6;
        public static final int tencent_cloud_audio_and_video_achievements_title=0x7f1202e7;
        public static final int tencent_cloud_audio_and_video_complete_detail=0x7f1202e8;
        public static final int tencent_cloud_audio_and_video_complete_introduction=0x7f1202e9;
        public static final int tencent_cloud_audio_and_video_complete_title=0x7f1202ea;
        public static final int tencent_cloud_audio_and_video_detail=0x7f1202eb;
        public static final int tencent_cloud_audio_and_video_introduction=0x7f1202ec;
        public static final int tencent_cloud_audio_and_video_real_detail=0x7f1202ed;
        public static final int tencent_cloud_audio_and_video_real_introduction=0x7f1202ee;
        public static final int tencent_cloud_audio_and_video_real_title=0x7f1202ef;
        public static final int tencent_cloud_audio_and_video_steady_detail=0x7f1202f0;
        public static final int tencent_cloud_audio_and_video_steady_introduction=0x7f1202f1;
        public static final int tencent_cloud_audio_and_video_steady_title=0x7f1202f2;
        public static final int tencent_cloud_business_introduction_detail=0x7f1202f3;
        public static final int tencent_cloud_business_introduction_introduction=0x7f1202f4;
        public static final int tencent_cloud_business_introduction_title=0x7f1202f5;
        public static final int what_are_numbers_detail=0x7f120317;
        public static final int what_are_numbers_introduction=0x7f120318;
        public static final int what_are_numbers_title=0x7f120319;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme=0x7f13000d;
        public static final int superplayer_dialog_common=0x7f1304a0;
        public static final int superplayer_tip_common=0x7f1304a1;

        private style() {
        }
    }
}
