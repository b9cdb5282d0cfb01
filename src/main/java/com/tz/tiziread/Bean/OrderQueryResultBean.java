/*
 * An empty type with no fields or methods, so an instance carries no data at all.
 */
package com.tz.tiziread.Bean;

public class OrderQueryResultBean {
}
