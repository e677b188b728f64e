/*
 * Same three sections as HomeBean, but every list holds Book, category sections hold Book
 * directly, and the banner has no isCache flag.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBeanNovel implements Serializable {

    public HomeBannerBean slideSection;
    public List<HomeCateGoryBean> bookSection;
    public FallsBean bookFalls;

    /**
     * These nested classes share names with HomeBean's but are different types.
     */
    public static class HomeBannerBean implements Serializable {

        public List<Book> slideshowResps;
        public int attribute;
    }

    public static class HomeCateGoryBean implements Serializable {
        public String sectionNameWw;
        public int attribute;
        public List<Book> contentSlide;
    }

    public static class FallsBean implements Serializable {

        public List<Book> fallsResps;
        public int attribute;
    }

}
