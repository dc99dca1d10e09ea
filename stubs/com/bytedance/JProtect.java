/*
 * Stand-in for the protection tool's marker annotation; it marks a class and does nothing.
 */
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface JProtect {
}
