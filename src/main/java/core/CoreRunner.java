/*
 * A public abstract subclass of CoreRunnerPart that declares no members of its own.
 */
package core;

public abstract class CoreRunner extends CoreRunnerPart {
}
