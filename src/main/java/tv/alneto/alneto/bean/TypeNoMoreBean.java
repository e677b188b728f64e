/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package tv.alneto.alneto.bean;

public class TypeNoMoreBean {
}
