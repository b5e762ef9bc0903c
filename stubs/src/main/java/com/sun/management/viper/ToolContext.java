// Stand-in for the console's interface of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper;

/**
 * The roles and sessions a tool runs under; a type only here.
 */
public interface ToolContext {
}
