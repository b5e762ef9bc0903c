// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.console;

import com.sun.management.viper.Tool;

import javax.swing.Icon;
import javax.swing.JMenuBar;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the console's tree. Its payload is what the console shows for it, for a tool's node
 * its view; a tree shows it by its name. The arguments the stand-in has no use for are dropped.
 */
public class VScopeNode extends DefaultMutableTreeNode {

    private String name;
    private String description;
    private Tool tool;

    public VScopeNode() {
    }

    public VScopeNode(Object payload, Object a, Object b, Icon smallIcon, Icon largeIcon,
                      String name, String description) {
        super(payload);
        this.name = name;
        this.description = description;
    }

    public VScopeNode(Object payload, Object a, Object b, Object c, Object d, Object e,
                      Icon smallIcon, Icon largeIcon, String name, String description,
                      Object f, int g, Object h) {
        this(payload, a, b, smallIcon, largeIcon, name, description);
    }

    public Object getPayload() {
        return getUserObject();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }

    public Tool getTool() {
        return tool;
    }

    // The stand-in console shows neither a tool's menu bar nor its internal root.
    public void setMenuBar(JMenuBar menuBar) {
    }

    public void setInternalRoot(VScopeNode internalRoot) {
    }

    public String toString() {
        return name;
    }
}
