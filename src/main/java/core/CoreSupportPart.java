package core;

/**
 * Base part of CoreSupport; no caller uses any member of it.
 */
abstract class CoreSupportPart {
}
