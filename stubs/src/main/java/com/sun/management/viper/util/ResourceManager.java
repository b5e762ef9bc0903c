// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.util;

import java.util.ResourceBundle;

public class ResourceManager {

    // The stand-in keeps no resource cache, so there is nothing to seed.
    public static void seed(boolean b) {
    }

    /**
     * The bundle's text for the key, or the key itself when the bundle or the key is missing.
     */
    public static String getString(String key, ResourceBundle bundle) {
        if (bundle == null || !bundle.containsKey(key)) {
            return key;
        }
        return bundle.getString(key);
    }
}
