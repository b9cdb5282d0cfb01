/*
 * Declares a class with no fields or methods, so it adds no behavior.
 */
package com.tz.tiziread.Jpush;

public class PushService {
}
