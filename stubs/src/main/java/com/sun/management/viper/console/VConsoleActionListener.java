// Stand-in for the console's interface of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.console;

/**
 * Receives the events of the console and of its tools.
 */
public interface VConsoleActionListener {

    void consoleAction(VConsoleEvent event);
}
