/*
 * A public abstract subclass of CoreBasePart that declares no members of its own.
 */
package core;

public abstract class CoreBase extends CoreBasePart {
}
