/*
 * A package-private abstract subclass of CoreUnit that declares no members of its own.
 */
package core;

abstract class CoreWorker extends CoreUnit {
}
