// Stand-in for the console's interface of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.console.gui;

/**
 * The console's display model; a type only here.
 */
public interface VDisplayModel {
}
