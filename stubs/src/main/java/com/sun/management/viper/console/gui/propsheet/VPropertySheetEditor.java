// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.console.gui.propsheet;

import java.awt.Container;

import javax.swing.JPanel;

/**
 * An editor of a node's properties, shown in the container it is given.
 */
public class VPropertySheetEditor extends JPanel {

    private Container container;

    public void setContainer(Container container) {
        this.container = container;
    }

    public void start() {
        container.add(this);
        container.validate();
    }
}
