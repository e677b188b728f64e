/*
 * Three shared Symbol instances, each a distinct object, so holders can tell them apart from
 * ordinary values by reference.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSymbols {
    public static final Symbol NULL_MARKER = new Symbol("NULL");
    public static final Symbol UNINITIALIZED_MARKER = new Symbol("UNINITIALIZED");
    public static final Symbol DONE_MARKER = new Symbol("DONE");
}
