/*
 * Concrete DebugLogger subclass that adds no members of its own.
 */
package app.ui2;

import logging.DebugLogger;

public final class DefaultLogger extends DebugLogger {

}
