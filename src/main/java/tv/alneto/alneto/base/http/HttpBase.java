/*
 * Declares an abstract base type with no fields or methods.
 */
package tv.alneto.alneto.base.http;

public abstract class HttpBase {

}
