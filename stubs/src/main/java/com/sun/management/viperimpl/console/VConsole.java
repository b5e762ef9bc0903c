// Stand-in for the management console, the host that loads the tool: a plain stand-in that does
// the host's part (loads the tool, shows its tree, starts and stops the tool of the selected node
// and shows its view), not the console's code.
package com.sun.management.viperimpl.console;

import LanmeVik.client.LanmeVikMgr;

import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viperimpl.server.repository.ViperAdminImpl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;

/**
 * Usage: VConsole repository-file. Serves the admin service on that file to the tool.
 */
public class VConsole implements ToolInfrastructure, VConsoleActionListener {

    public static final String ADMIN_SERVICE =
        "com.sun.management.viperimpl.server.repository.ViperAdminImpl";

    private ViperAdminImpl admin;
    private LanmeVikMgr manager = new LanmeVikMgr();
    private JFrame frame = new JFrame("Console");
    private JPanel view = new JPanel(new BorderLayout());
    private JTree tree;
    private VScopeNode shown;

    public VConsole(String repository) throws Exception {
        admin = new ViperAdminImpl(repository);
        manager.init(this);
        VConsoleProperties properties = new VConsoleProperties();
        properties.setPropertyObject("vconsole.frame", frame);
        properties.setPropertyObject("vconsole.displaymodel", new VDisplayModel() { });
        manager.setProperties(properties);
        manager.addConsoleActionListener(this);

        tree = new JTree(manager.getScopeNode());
        tree.addTreeSelectionListener(e -> select((VScopeNode) tree.getLastSelectedPathComponent()));
        frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), view));
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                manager.destroy();
                System.exit(0);
            }
        });
        frame.setSize(900, 500);
        frame.setVisible(true);
    }

    /**
     * Stops the tool of the node shown before, starts the new node's tool and shows its view.
     */
    void select(VScopeNode node) {
        if (shown != null && shown.getTool() != null) {
            shown.getTool().stop();
        }
        view.removeAll();
        shown = node;
        if (node != null) {
            if (node.getTool() != null) {
                node.getTool().start();
            }
            if (node.getPayload() instanceof Component) {
                view.add((Component) node.getPayload(), BorderLayout.CENTER);
            }
            manager.consoleAction(new VConsoleEvent(this, "vconsole.scopechildopened", node));
        }
        view.revalidate();
        view.repaint();
    }

    public Object getServiceByName(String name) {
        if (!ADMIN_SERVICE.equals(name)) {
            throw new IllegalArgumentException("No service " + name);
        }
        return admin;
    }

    public void consoleAction(VConsoleEvent event) {
        if ("vconsole.updatescope".equals(event.getID())) {
            ((DefaultTreeModel) tree.getModel()).nodeChanged((VScopeNode) event.getPayload());
        }
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            try {
                new VConsole(args[0]);
            } catch (Exception e) {
                e.printStackTrace();
                System.exit(1);
            }
        });
    }
}
