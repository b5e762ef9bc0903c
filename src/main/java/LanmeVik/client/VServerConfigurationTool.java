/*
 * Shows a read-only panel of server status in the console. The constructor builds an empty
 * BorderLayout container and exposes it through a scope node. start fetches a five-entry status
 * Vector from VAService and fills a two-column grid of label/value pairs, and stop empties the
 * container again. The index constants tie each status entry to its row, so the Vector's order
 * must match them.
 */
package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Server configuration tool
 */
public class VServerConfigurationTool extends LanmeVikMgrTool {

	/**
	 * Container handed to the scope node once, in the constructor; start and stop fill and empty
	 * it, so the node keeps showing the same object.
	 */
	private JPanel                  configPanel = null;
	/**
	 * Status values by position, read with the index constants below; holds blank strings until
	 * the service call succeeds.
	 */
	private Vector                  dataList = null;
	
        // final values for VS server status 
        private final static int VERSION_INDEX = 0;
        private final static int PORT_INDEX = 1; 
        private final static int OS_VERSION_INDEX = 2;
        private final static int LAST_STARTED_INDEX = 3;
        /**
         * The highest index also sizes the placeholder Vector in start: 4 + 1 gives five blanks,
         * one per status row.
         */
        private final static int CURRENT_SESSIONS_INDEX = 4;

	public VServerConfigurationTool() {

	    // Both icons are set here because the scope node built below takes them.
	    lgObjIcon = ConsoleUtility.loadImageIcon("images/icon_32.gif", 
				   this.getClass());
	    smObjIcon = ConsoleUtility.loadImageIcon("images/icon_18.gif", 
				   this.getClass());

	    /** load up the configuration code * */
	    super.configureDisplay();

	    configPanel = new JPanel(new BorderLayout());

	    // The node wraps configPanel with the localized name and description; the remaining
	    // arguments are left null or -1.
	    exposedNode = new VScopeNode(
		configPanel, null, null, null,
		null, null, smObjIcon, lgObjIcon, 
                ResourceManager.getString("vserverconfigtool_txt_lbl", resource),
	        ResourceManager.getString("vserverconfigtool_desc_lbl",resource),
		null, -1, null);
	    exposedNode.setTool(this);  // Add self
        }
		
        public void start() {
            super.start();

	    try {
	 	// Five blank strings, so every elementAt below finds a value when the service call fails.
	 	dataList = new Vector(Collections.nCopies(CURRENT_SESSIONS_INDEX + 1, ""));
		// The service's Vector replaces the blank one created above. If the call throws, the blank
		// values stay.
		dataList = VAService.getServerStatus();
   	    } catch (Exception e) {
		// The failure is only logged; the panel is still built and shows blanks.
		e.printStackTrace();
	    }
	    // Six rows of label/value pairs: the five status entries plus the authentication row.
	    JPanel panel = new JPanel(new GridLayout(6,2));
	    panel.setBackground(Color.white);

	    // populate the panel with the current server status
	    panel.add(new JLabel("  " + ResourceManager.getString("server_version_lbl", resource) + " :", 
		 JLabel.RIGHT));
	    // Each entry is shown through toString, so a slot may hold any object type; a blank
	    // placeholder shows as an empty cell.
	    panel.add(new JLabel(dataList.elementAt(VERSION_INDEX).toString(), 
		 JLabel.LEFT));
	    panel.add(new JLabel("  " + ResourceManager.getString("port_lbl", resource) + " :", 
		 JLabel.RIGHT));
	    panel.add(new JLabel(dataList.elementAt(PORT_INDEX).toString(), 
		 JLabel.LEFT));
	    panel.add(new JLabel("  " + ResourceManager.getString("solaris_version_lbl", resource) + " :", 
		 JLabel.RIGHT));
	    panel.add(new JLabel(dataList.elementAt(OS_VERSION_INDEX).toString(), 
		 JLabel.LEFT));
	    panel.add(new JLabel("  " + ResourceManager.getString("last_started_lbl", resource) + " :", 
		 JLabel.RIGHT));
	    panel.add(new JLabel(dataList.elementAt(LAST_STARTED_INDEX).toString(), 
		 JLabel.LEFT));
	    panel.add(new JLabel("  " + ResourceManager.getString("session_lbl", resource) + " :", 
		 JLabel.RIGHT));
	    panel.add(new JLabel(dataList.elementAt(CURRENT_SESSIONS_INDEX).toString(), 
		 JLabel.LEFT));	
	    panel.add(new JLabel("  " + ResourceManager.getString("auth_flavor", resource) + " :", 
		 JLabel.RIGHT));
	    // Fixed resource text, not a value from the service.
	    panel.add(new JLabel(ResourceManager.getString("auth_button2_lbl",resource), 
		 JLabel.LEFT));

	    // validate lays out the newly added grid, and repaint redraws the container.
	    configPanel.add(panel, BorderLayout.CENTER);  
     	    configPanel.repaint();
	    configPanel.validate();
  
	}
 
	public void stop() {
	    // Removes the grid added by start, so the next start builds a fresh one from new status
	    // data.
	    configPanel.removeAll();
	}

        @Override
	protected void buildMenuBar() {
	}

        @Override
	protected void buildToolBar() {
	}

}
