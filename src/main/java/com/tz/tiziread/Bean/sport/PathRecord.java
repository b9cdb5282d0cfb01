/*
 * Declares an empty class with no fields or methods.
 */
package com.tz.tiziread.Bean.sport;

public class PathRecord {
}
