package core;

/**
 * Base part of CoreAdapter; no caller uses any member of it.
 */
abstract class CoreAdapterPart {
}
