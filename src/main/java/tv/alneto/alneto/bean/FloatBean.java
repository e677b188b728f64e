package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * Position of the floating retain button, saved as JSON under MMKV key "KEY_FLOAT".
 */
public class FloatBean implements Serializable {
    /**
     * An empty string stored under KEY_FLOAT, as clearBackPayData writes it, means no saved
     * position.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public String toString() {
        return "FloatBean{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
