// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.util;

import java.net.URL;

import javax.swing.ImageIcon;

public class ConsoleUtility {

    /**
     * Loads an image from a resource path relative to the class; null when there is none.
     */
    public static ImageIcon loadImageIcon(String path, Class c) {
        URL url = c.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
