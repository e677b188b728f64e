package core;

/**
 * Base part of CoreUnit; no caller uses any member of it.
 */
abstract class CoreUnitPart {
}
