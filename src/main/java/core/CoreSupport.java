/*
 * A public abstract subclass of CoreSupportPart that declares no members of its own.
 */
package core;

public abstract class CoreSupport extends CoreSupportPart {
}
