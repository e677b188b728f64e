/*
 * Home feed response in three parts. slideSection holds banner VideoModels, playletSection holds a
 * list of titled category sections of HomeItemBean, and playletFalls holds a VideoModel list. Each
 * part carries its own int attribute.
 */
package tv.alneto.alneto.bean;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    public HomeBannerBean slideSection;
    public List<HomeCateGoryBean> playletSection;
    public FallsBean playletFalls;

    public static class HomeBannerBean implements Serializable {
        public List<VideoModel> slideshowResps;
        public int attribute;
        /**
         * Only the banner section has isCache, which stays false until something sets it.
         */
        public boolean isCache;
    }

    public static class HomeCateGoryBean implements Serializable {
        public String sectionNameWw;
        public int attribute;
        public List<HomeItemBean> contentSlide;
    }

    public static class FallsBean implements Serializable {
        public List<VideoModel> fallsResps;
        public int attribute;
    }

}
