/*
 * Holds one image record, with every field, including index, height and width, kept as a String.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class ImageUrlBean implements Serializable {

    public String id;
    public String contentId;
    public String imageId;
    public String imageUrl;
    public String index;
    public String description;
    public String height;
    public String width;

    @Override
    public String toString() {
        // Builds a debug string with each value in single quotes; a null field prints as the text
        // null inside the quotes.
        return "ImageUrlBean{" +
                "id='" + id + '\'' +
                ", contentId='" + contentId + '\'' +
                ", imageId='" + imageId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", index='" + index + '\'' +
                ", description='" + description + '\'' +
                ", height='" + height + '\'' +
                ", width='" + width + '\'' +
                '}';
    }
}
