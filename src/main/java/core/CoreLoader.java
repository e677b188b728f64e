/*
 * A package-private abstract subclass of CoreLoaderPart that declares no members of its own.
 */
package core;

abstract class CoreLoader extends CoreLoaderPart {
}
