// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.console.gui;

import java.awt.Component;

import javax.swing.JFrame;

/**
 * A window the console opens for a tool.
 */
public class VFrame extends JFrame {

    /**
     * Sizes the frame, centres it on the given component and shows it.
     */
    public void showCenter(Component parent) {
        setSize(400, 300);
        setLocationRelativeTo(parent);
        setVisible(true);
    }
}
