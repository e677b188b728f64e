/*
 * Holds an int height, set through a setter returning this for chaining.
 */
package tv.alneto.alneto.bean;

public class TypeDivBean {
    public int height;

    public TypeDivBean setHeight(int height) {
        this.height = height;
        return this;
    }
}
