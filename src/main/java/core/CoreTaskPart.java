package core;

/**
 * Base part of CoreTask; no caller uses any member of it.
 */
abstract class CoreTaskPart {
}
