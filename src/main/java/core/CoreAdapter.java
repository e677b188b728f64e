/*
 * A public abstract subclass of CoreAdapterPart that declares no members of its own.
 */
package core;

public abstract class CoreAdapter extends CoreAdapterPart {
}
