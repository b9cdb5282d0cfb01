/*
 * Declares a final class with no fields, methods or behavior.
 */
package rx.internal.operators;

public final class BackportForwarder {
}
