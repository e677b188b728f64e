package core;

/**
 * Base part of CoreLoader; no caller uses any member of it.
 */
abstract class CoreLoaderPart {
}
