/*
 * Shows the libraries registered with the server as a read-only table under its own node in the
 * console tree. The constructor loads the icons, makes an empty panel and builds the exposed scope
 * node around it. Each start first lets LanmeVikMgrTool.start attach the root node and announce
 * the scope, then asks VAService for the library list and builds a new table over it inside that
 * panel. stop empties the panel again. VAService is set only by init, so start before init ends in
 * the catch below with an empty table.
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
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class VLibraryTool extends LanmeVikMgrTool {

    private JPanel libraryPanel = null;

    Vector dataList = null;
    private TableModel tableModel = null;
    private JTable libraryTable = null;

    /**
     * Field initializers run after the LanmeVikMgrTool constructor, so resource is already loaded
     * here; the four headers also fix the position of each value within a row.
     */
    String [] colName = {
        ResourceManager.getString("vlibrarytool_name_col", resource),
        ResourceManager.getString("vlibrarytool_attachto_col", resource),
        ResourceManager.getString("vlibrarytool_regdate_col", resource),
        ResourceManager.getString("vlibrarytool_nativelib_col", resource)
    };

    public VLibraryTool() {
      lgObjIcon = ConsoleUtility.loadImageIcon("images/sharelib_32.gif", getClass());
      smObjIcon = ConsoleUtility.loadImageIcon("images/sharelib_16.gif", getClass());

      // configureDisplay calls buildMenuBar and buildToolBar, which dispatch to the empty
      // overrides at the end of this class.
      super.configureDisplay();

      // create the display
      libraryPanel = new JPanel(new BorderLayout());

      // libraryPanel is the panel that start fills and stop clears.
      exposedNode = new VScopeNode(
        libraryPanel, null, null, null, null, null,
        smObjIcon, lgObjIcon,
        ResourceManager.getString("vlibrarytool_txt_lbl", resource),
	    ResourceManager.getString("vlibrarytool_desc_lbl", resource),
        null, -1, null);

       exposedNode.setTool(this);

    }

    public void start() {
        super.start();
        // execute VAService.getLibraryList
        try {
          // Fetched again on every start. If a call fails, dataList is cleared and the table shows
          // zero rows.
          int dataListSize = VAService.getLibraryListSize();
          dataList = new Vector(dataListSize);
          // Each element is taken to be a Vector of cell values in colName order, as getValueAt
          // casts it that way.
          dataList = VAService.getLibraryList();
        } catch ( Exception  ex ) {
              dataList = null;
              ex.printStackTrace();
        } 

      // create a Table Model to manage it's data  and its renderer
      tableModel= new AbstractTableModel() {

                public int getColumnCount() { return colName.length; }
                // A failed fetch leaves dataList null, which shows as an empty table instead of an
                // exception.
                public int getRowCount() { 
                    if ( dataList == null )
                        return 0;
                    return dataList.size();
                }

                public Object getValueAt(int row, int col) {
                    // A row Vector with fewer entries than colName makes elementAt throw; a null
                    // cell is shown as empty text.
                    Object obj = ((Vector)dataList.elementAt(row)).elementAt(col);
                     if ( obj != null )
                        return obj.toString();
                    else
                        return "";
                }
                public String getColumnName(int column) { return colName[column]; }
                public boolean isCellEditable(int row, int col) { return false; }
                public void setValueAt(Object aValue, int row, int col) { }
       };

      // create the table
      libraryTable = new JTable(tableModel);
      // set the row height for the table
      libraryTable.setRowHeight(20);
      libraryTable.setBackground(Color.white);
      libraryTable.setShowGrid(false);
      libraryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      libraryTable.setColumnSelectionAllowed(false);

      // place the table in the scroll pane
      JScrollPane scrollPane = new JScrollPane(libraryTable);
      // Fills the corner beside the column header with a blank panel when the vertical scroll bar
      // appears.
      scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());

      // The guard is needed because setRowSelectionInterval throws IllegalArgumentException when
      // row 0 does not exist.
      if (libraryTable.getRowCount() > 0) {
        // select the first index in the list
          libraryTable.setRowSelectionInterval(
          0, 0);
      }

      JPanel panel = new JPanel();
      panel.setBackground(Color.white);
      panel.setLayout(new BorderLayout());
      panel.add(scrollPane, BorderLayout.CENTER);

      // A new table is added on every start; stop removes it, so old tables don't stay in the
      // panel across restarts.
      libraryPanel.add(panel, BorderLayout.CENTER);
      libraryPanel.repaint();
      // validate lays out the children just added to a panel that may already be on screen.
      libraryPanel.validate();
    }


    public void stop() {
      // Drops everything start added; the next start fetches fresh data and builds a new table.
      libraryPanel.removeAll();
    }

    protected void buildMenuBar() {

    }

    protected void buildToolBar() {

    }
}
