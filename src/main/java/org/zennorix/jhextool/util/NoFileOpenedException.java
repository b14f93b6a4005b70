/*
 * Declares a checked exception whose only constructor is the default one, so it carries no message
 * or cause.
 */
package org.zennorix.jhextool.util;

public class NoFileOpenedException extends Exception {
}
