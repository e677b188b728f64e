/*
 * Serializable pair of a width and a height, both 0 until set.
 */
package tv.alneto.alneto.base;

import java.io.Serializable;

public class BitmapInfo implements Serializable {
    public int width;
    public int height;
}
