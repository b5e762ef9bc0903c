/*
 * Shows the tools registered with the server as a read-only six-column table under its own node in
 * the console tree. The constructor loads the icons, makes an empty panel and builds the exposed
 * scope node around it. Each start first runs LanmeVikMgrTool.start, which attaches the root node
 * and sends a vconsole.updatescope event, then asks VAService for the tool list and builds a new
 * table over it inside the panel. stop empties that panel again. VAService is set only in init, so
 * a start without it ends in the catch below with an empty table.
 */
package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class VPluginTool extends LanmeVikMgrTool {

    private JPanel pluginPanel = null;

    Vector dataList = null;
    private String pluginStr = null;
    private TableModel tableModel = null;
    private JTable pluginTable = null;
    /**
     * Field initializers run once the LanmeVikMgrTool constructor has loaded resource; these six
     * headers fix which position in a row each value takes.
     */
    String [] colName = {
      ResourceManager.getString("vplugintool_name_col", resource),
      ResourceManager.getString("vplugintool_version_col", resource),
      ResourceManager.getString("vplugintool_regdate_col", resource),
      ResourceManager.getString("vplugintool_resource_col", resource),
      ResourceManager.getString("vplugintool_nativelib_col", resource),
      ResourceManager.getString("vplugintool_attach_col", resource)
    };

    private JTextField browseField = null;

    public VPluginTool() {
      lgObjIcon = ConsoleUtility.loadImageIcon("images/tools_32.gif", getClass());
      smObjIcon = ConsoleUtility.loadImageIcon("images/tools_16.gif", getClass());

      // Runs buildMenuBar and buildToolBar, which here resolve to the empty overrides below.
      super.configureDisplay();

      // create the display
      pluginPanel = new JPanel(new BorderLayout());

      // pluginPanel is the panel that start fills and stop clears.
      exposedNode = new VScopeNode(
        pluginPanel, null, null, null, null, null,
        smObjIcon, lgObjIcon,
        ResourceManager.getString("vplugintool_txt_lbl", resource),
	    ResourceManager.getString("vplugintool_desc_lbl", resource),
        null, -1, null);

      exposedNode.setTool(this);
    }


    public void start() {
        super.start();
        // execute VAService.getToolList
        try {
          // Queried on each start. On failure dataList is cleared, and the table shows zero rows.
          int dataListSize = VAService.getToolListSize();
          dataList = new Vector(dataListSize);
          // Each element is read as a Vector of cell values in colName order, matching the cast in
          // getValueAt.
          dataList = VAService.getToolList();
        } catch ( Exception  ex ) {
              dataList = null;
              ex.printStackTrace();
        } 

      // create a Table Model to manage it's data  and its renderer
      tableModel= new AbstractTableModel() {

                public int getColumnCount() { return colName.length; }
                // When the fetch failed dataList is null, and the table reports zero rows rather
                // than throwing.
                public int getRowCount() {
                    if ( dataList == null )
                        return 0;
                    return dataList.size();
                }

                public Object getValueAt(int row, int col) {
                    // Row Vectors must hold at least six entries, or elementAt throws; null values
                    // are shown as empty text.
                    Object obj = ((Vector)dataList.elementAt(row)).elementAt(col);
                     if ( obj != null )
                        return obj.toString();
                    else
                        return "";
                }
                public String getColumnName(int column) { return colName[column]; }
                public boolean isCellEditable(int row, int col) { return false; }
                // Cells are read-only, so edits are ignored and the fetched data is never changed
                // from the table.
                public void setValueAt(Object aValue, int row, int col) { }
        };


      // create the table
      pluginTable = new JTable(tableModel);
      // set the row height for the table
      pluginTable.setRowHeight(20);
      pluginTable.setBackground(Color.white);
      pluginTable.setShowGrid(false);
      pluginTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      pluginTable.setColumnSelectionAllowed(false);

      // place the table in the scroll pane
      JScrollPane scrollPane = new JScrollPane(pluginTable);
      // Puts a blank panel in the corner beside the header that appears when the vertical scroll
      // bar shows.
      scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());

      // Without this check, setRowSelectionInterval(0, 0) on an empty table would throw
      // IllegalArgumentException.
      if (pluginTable.getRowCount() > 0) {
        // select the first index in the list
          pluginTable.setRowSelectionInterval(
          0, 0);
      }

      JPanel panel = new JPanel();
      panel.setBackground(Color.white);
      panel.setLayout(new BorderLayout());
      panel.add(scrollPane, BorderLayout.CENTER);

      // Each start adds one new table; stop must clear the panel between starts so earlier tables
      // do not remain inside it.
      pluginPanel.add(panel, BorderLayout.CENTER);
      pluginPanel.repaint();
      // Re-lays out the panel after its children changed, since it may already be visible.
      pluginPanel.validate();
    }

    public void stop() {
      // Removes the table from start; a later start queries VAService again and rebuilds it.
      pluginPanel.removeAll();
    }

    protected void buildMenuBar() {

    }

    protected void buildToolBar() {

    }
}
