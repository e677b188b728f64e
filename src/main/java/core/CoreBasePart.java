package core;

/**
 * Base part of CoreBase; no caller uses any member of it.
 */
abstract class CoreBasePart {
}
