/*
 * A package-private abstract subclass of CoreTaskPart that declares no members of its own.
 */
package core;

abstract class CoreTask extends CoreTaskPart {
}
