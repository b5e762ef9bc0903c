// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper;

/**
 * Thrown by a tool whose init cannot go on.
 */
public class CriticalStopException extends Exception {

    public CriticalStopException(String message) {
        super(message);
    }
}
