package LanmeVik.client;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.ToolContext;
import com.sun.management.viper.ToolInfrastructure;
import com.sun.management.viper.VTool;
import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VDisplayModel;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.console.gui.propsheet.VPropertySheetEditor;
import com.sun.management.viper.util.ResourceManager;
import com.sun.management.viperimpl.server.repository.ViperAdminInterface;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;

/**
 * Base for each server admin tool. It looks up the admin service, exposes one scope node, and
 * opens property sheets for children of its internal root node. Subclasses must set exposedNode
 * before start is called.
 */
public class LanmeVikMgrTool extends VTool
  implements PropertyChangeListener, VConsoleActionListener  {

  // menu bar to be used for all subsequent panels
  protected JMenuBar menuBar = null;
  /**
   * Set in init; subclasses read their table data through it in start.
   */
  protected ViperAdminInterface VAService = null;

  // properties
  protected VConsoleProperties properties = null;
  protected ToolInfrastructure inf = null;

  // the node for expose the tree

  protected VScopeNode exposedNode = null;
  /**
   * Created once, on the first start, then handed to exposedNode as its internal root.
   */
  protected VScopeNode rootNode = null;

  protected Vector listeners = null;

  protected ImageIcon lgObjIcon = null;
  protected ImageIcon smObjIcon = null;

  protected int numObjects = 0;
  protected VScopeNode selNode = null;
  protected VDisplayModel displayModel = null;

  protected ResourceBundle resource = null;

  public LanmeVikMgrTool() {
      try {
          // Runs in the superclass constructor, so resource is already set when subclass field
          // initializers read it.
          ResourceManager.seed(true);
          resource = ResourceBundle.getBundle(LanmeVikResources.RESOURCEBUNDLE);
      } catch (MissingResourceException e) {
        System.out.println("Can't load LanmeVik Resources.");
      }
  }

  protected void configureDisplay() {
    // setup the menubar menu items
    buildMenuBar();

    // setup the toolbar items
    buildToolBar();

  }

  protected void buildMenuBar() {

  }

  protected void buildToolBar() {

  }


    /**
     * Initalizes the tool
     * @param inf the infrastructure handle.
     */
    public void init(ToolInfrastructure inf) throws CriticalStopException {
      // Any failure to obtain the admin service is rethrown as CriticalStopException carrying the
      // original message. A lookup that returns null is not caught here.
      super.init(inf);
      try {
        this.VAService =
          (ViperAdminInterface)inf.getServiceByName(
                      "com.sun.management.viperimpl.server.repository.ViperAdminImpl");

       } catch ( Exception  ex ) {
          throw new CriticalStopException(ex.toString());
       }
    }


    /**
     * Method that tells a tool that it should start. A tool may need to
     * insert menu items, toolbar items etc here.
     */
    public void start() {
      // Builds the internal root only on the first start; later starts reuse it.
      if (rootNode == null) {
        // create the root node used to shape the display
        rootNode = new VScopeNode();
        rootNode.setTool(this);
        // menuBar is never set in this class, so a null menu bar is passed unless a subclass
        // assigns one first.
        rootNode.setMenuBar(menuBar);

        // and pass it a reference to it.
        exposedNode.setInternalRoot(rootNode);
      }

      // Sent on every start so the console redraws the tool's subtree.
      notifyListeners(new VConsoleEvent(this, "vconsole.updatescope",
                                        exposedNode));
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

    }

    /**
     * sets global VConsole properties.
     * @param properties the initial set of properties.
     * @see com.sun.management.viper.console.VConsoleProperties
     */
    public void setProperties(VConsoleProperties properties) {
        this.properties = properties;
        if (properties != null) {
            // This tool registers as a property listener every time non-null properties are set.
            properties.addPropertyChangeListener(this);

            try {
                // If the lookup throws, displayModel keeps its earlier value, which is null the
                // first time.
                displayModel = (VDisplayModel)properties.getPropertyObject("vconsole.displaymodel");
            } catch (Exception ex) {
                // display model unavailable; ignored
            }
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
        // Same lazy creation and null skipping as the manager's listener list.
        if (listeners == null) {
          listeners = new Vector();
        }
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

      if (event == null || listeners == null)
        return;

      // Listeners are called synchronously, in the order they were added.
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

      // Only the two ids below are recognised; any other event is ignored.
      String id = event.getID();

      if (id.equals("vconsole.refresh")) {   // nothing to do on refresh
      } else if (id.equals("vconsole.scopechildopened")) {
        // a child of the root node was opened: show its property sheet
        try {
            VScopeNode node = (VScopeNode) event.getPayload();
            // Only children of this tool's own internal root open a property sheet; other nodes
            // are ignored.
            if ( node.getParent() == this.rootNode ) {
                VFrame frame;
                VPropertySheetEditor propEditor;
                // The opened node's payload must be a VPropertySheetEditor, or the cast throws and
                // is caught below.
                propEditor = (VPropertySheetEditor) node.getPayload();
                // Now do the UI stuff.
                frame = new VFrame ();
                // The editor is given its frame before the frame is shown and before the editor
                // starts.
                propEditor.setContainer(frame);
                
                // Get parent to center frame on it.
                Component parent = (Component) properties.getPropertyObject("vconsole.frame");
                
                // Relies on setProperties having run; while properties is null this throws and is
                // caught below.
                frame.showCenter(parent);
                propEditor.start ();
            }
        } catch (Exception exp ){
            exp.printStackTrace();
        }
      }
    }

    /**
     * Returns the node each subclass builds in its constructor, not the internal root.
     */
    public VScopeNode getScopeNode() {
      return exposedNode;
    }
}
