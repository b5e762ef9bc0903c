package LanmeVik.client;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.Tool;
import com.sun.management.viper.ToolContext;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Groups five server admin tools under one root scope node. It passes lifecycle calls, console
 * properties and console events down to each tool, and relays each tool's own events up to this
 * tool's listeners.
 */
public class LanmeVikMgr implements Tool, PropertyChangeListener,
    VConsoleActionListener {

    // properties
    protected VConsoleProperties properties = null;
    protected ToolInfrastructure inf = null;

    protected VPluginTool  pluginTool = null;
    protected VServiceTool serviceTool = null;
    protected VLibraryTool libraryTool = null;
    protected VUserInfoTool userTool = null;
    protected VServerConfigurationTool configTool = null;

    protected VScopeNode rootNode = null;

    protected Vector listeners = null;

    protected ResourceBundle resource = null;

    public LanmeVikMgr() {
        try {
          // Loads the bundle before the root node is built, because the node's label and
          // description are read from it. If the bundle is missing, only a message is printed and
          // resource stays null.
          ResourceManager.seed(true);
          resource = ResourceBundle.getBundle(LanmeVikResources.RESOURCEBUNDLE);
        } catch (MissingResourceException e) {
            System.out.println("Can't load LanmeVik Resources.");
        }

        rootNode = new VScopeNode(null, null, null,
          ConsoleUtility.loadImageIcon("images/computer_16.gif",
          getClass()),
          ConsoleUtility.loadImageIcon("images/computer_32.gif",
          getClass()),
          ResourceManager.getString("server_admin_txt_lbl", resource),
          ResourceManager.getString("server_admin_desc_lbl", resource) );
        // The root node refers back to this tool, so the console can reach the tool from the tree.
        rootNode.setTool(this);
    }

    /**
     * Initalizes the tool
     * @param inf the infrastructure handle.
     */
    public void init(ToolInfrastructure inf) throws CriticalStopException {
        // The same infrastructure handle is given to every sub tool below.
        this.inf = inf;

        // One shared forwarder for all five tools. Any event a tool raises is re-sent to this
        // tool's listeners through notifyListeners.
        subListener listener = new subListener();

        // A failure in any step ends the whole block. The tools not yet built stay null, and the
        // tools already added stay under the root node.
        try {
          pluginTool = new VPluginTool();
          pluginTool.init(inf);
          pluginTool.addConsoleActionListener(listener);
          // Children are added in this order, so the tree shows Tools, Services, Libraries,
          // Sessions, Configuration.
          rootNode.add(pluginTool.getScopeNode());

          serviceTool = new VServiceTool();
          serviceTool.init(inf);
          serviceTool.addConsoleActionListener(listener);
          rootNode.add(serviceTool.getScopeNode());

          libraryTool =  new VLibraryTool();
          libraryTool.init(inf);
          libraryTool.addConsoleActionListener(listener);
          rootNode.add(libraryTool.getScopeNode());

          userTool = new VUserInfoTool();
          userTool.init(inf);
          userTool.addConsoleActionListener(listener);
          rootNode.add(userTool.getScopeNode());

          configTool = new VServerConfigurationTool();
          configTool.init(inf);
          configTool.addConsoleActionListener(listener);
          rootNode.add(configTool.getScopeNode());
        } catch (Exception e) {
          e.printStackTrace();
        }
    }


    /**
     * Method that tells a tool that it should start. A tool may need to
     * insert menu items, toolbar items etc here.
     */
    public void start() {
    }

    /**
     * Method that tells a tool that it should stop for the moment.
     * A tool may need to do house cleaning here.
     */
    public void stop() {
    }

    /**
     * Method that tells a tool that it should destroy itself for the moment.
     * A tool may need to prepare for the garbage collector here.
     */
    public void destroy() {
        // Null checks cover an init that stopped partway.
        if (pluginTool != null)
          pluginTool.destroy();
        if (serviceTool != null)
          serviceTool.destroy();
        if (libraryTool != null)
          libraryTool.destroy();
        if (userTool != null)
          userTool.destroy();
        if (configTool != null)
          configTool.destroy();
    }

    /**
     * sets global VConsole properties.
     * @param properties the initial set of properties.
     * @see com.sun.management.viper.console.VConsoleProperties
     */
    public void setProperties(VConsoleProperties properties) {
        this.properties = properties;
        // A null argument still replaces the stored properties, but no tool is told about it.
        if (properties != null) {
            properties.addPropertyChangeListener(this);
            // Null checks cover properties arriving before init, or after an init that stopped
            // partway.
            if (pluginTool != null)
              pluginTool.setProperties(properties);
            if (serviceTool != null)
              serviceTool.setProperties(properties);
            if (libraryTool != null)
              libraryTool.setProperties(properties);
            if (userTool != null)
              userTool.setProperties(properties);
            if (configTool != null)
              configTool.setProperties(properties);
        }
    }

    /**
     * Called when the context of the tool changes,
     * ie roles & sessions have changed.
     * @param context the new tool context.
     * @see com.sun.management.viper.ToolContext
     */
    public void setToolContext(ToolContext context) {

    }

    /**
     * This method is called when a property has changed
     * @see com.sun.management.viper.console.VConsoleProperties
     */
    public void propertyChange(PropertyChangeEvent inEvent) {

    }

    /**
     * Command line interface allows your tool to be
     * used as a command line application.
     * @param argc the equivalent of argc
     * @param stdin the equivalent to System.in
     * @param stdout the equivalent to System.out
     * @param stderr the equivalent to System.err
     * @return the exit code of your application.
     */
    public int runCommandLine(String[] argc, InputStream stdin,
            PrintStream stdout, PrintStream stderr) {
        return -1;
    }


    /**
     * This method allows the console framework to pass an
     * action listener to your tool so that you can initiate
     * notifications.
     * @param listener the consoles action listener.
     * @see com.sun.management.viper.console.VConsoleActionListener
     */
    public void addConsoleActionListener(VConsoleActionListener listener) {
      // The vector is created lazily, so listeners stays null until the first registration.
      if (listeners == null) {
        listeners = new Vector();
      }
      // Null listeners are dropped, so notifyListeners never has to test each element.
      if (listener != null) {
        listeners.addElement(listener);
      }
    }


    /**
     * Helper method to notify all of the console action
     * listeners of a particular event.
     * @param event the event we are propagating.
     * @see com.sun.management.viper.console.VConsoleEvent
     */
    protected void notifyListeners(VConsoleEvent event) {
      if (event == null || listeners == null) { return; }

      // Listeners are called in registration order, on the caller's thread, straight from the live
      // vector.
      for (int i = 0; i < listeners.size(); i++) {
        VConsoleActionListener listener =
          (VConsoleActionListener)listeners.elementAt(i);
        listener.consoleAction(event);
      }
    }


    /**
     * This is called whenever the console, a part of the console, or
     * another tool generates an event that this tool might be
     * interested in. This comes from anywhere within the console, ie views,
     * trees, etc ...
     * @see com.sun.management.viper.console.VConsoleEvent
     */
    public void consoleAction(VConsoleEvent event) {

      if (event == null) {
          return;
      }

      // A single try covers all five calls. If one tool throws, the tools after it do not see this
      // event.
      try {
            pluginTool.consoleAction(event);
            serviceTool.consoleAction(event);
            libraryTool.consoleAction(event);
            userTool.consoleAction(event);
            configTool.consoleAction(event);
      } catch (Exception exp ){
            exp.printStackTrace();
      }
    }

    /**
     * The console shows this node; the sub tools' nodes hang beneath it.
     */
    public VScopeNode getScopeNode() {
        return rootNode;
    }

  /**
   * Inner class so it can reach this manager's listener list; it adds no handling of its own.
   */
  class subListener implements VConsoleActionListener {
    public void consoleAction(VConsoleEvent event) {
      notifyListeners(event);
    }
  }
}
