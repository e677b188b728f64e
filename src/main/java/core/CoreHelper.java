/*
 * A package-private abstract class that declares no members and extends only Object.
 */
package core;

abstract class CoreHelper {
}
