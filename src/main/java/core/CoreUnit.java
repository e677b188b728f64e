/*
 * A package-private abstract subclass of CoreUnitPart that declares no members of its own.
 */
package core;

abstract class CoreUnit extends CoreUnitPart {
}
