package core;

/**
 * Base part of CoreRunner; no caller uses any member of it.
 */
abstract class CoreRunnerPart {
}
