/*
 * Lists the services known to the server in a read-only table. The constructor resolves the nine
 * column headers and exposes an empty BorderLayout container through a scope node. start fetches
 * the service list from VAService, wraps it in a table model that reads dataList on each call, and
 * puts the table in a scroll pane inside that container; stop removes it again. Each element of
 * dataList is itself a Vector whose cells follow the header order.
 */
package LanmeVik.client;

import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.util.ConsoleUtility;
import com.sun.management.viper.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Services tool
 */
public class VServiceTool extends LanmeVikMgrTool {

    /**
     * Container given to the scope node in the constructor; start fills it and stop empties it.
     */
    private JPanel          servicePanel = null;
    /**
     * One Vector per service row; null after a failed fetch, which the model treats as zero rows.
     */
    Vector                  dataList = null;
    private String          serviceStr = null;
    private TableModel      tableModel = null;
    private JTable          serviceTable = null;
    /**
     * Header texts; the array length sets the column count, nine here.
     */
    String []                colName;
    private JTextField      browseField = null;
    private FileDialog      fileDialog = null; 
    private VFrame          vf = null;

   public VServiceTool() {
	// This order must match the cell order in each row Vector.
	colName = new String[] {
             ResourceManager.getString("vservicetool_name_col", resource),
             ResourceManager.getString("vservicetool_version_col", resource),
             ResourceManager.getString("vservicetool_regdate_col", resource),
             ResourceManager.getString("vservicetool_resource_col", resource),
             ResourceManager.getString("vservicetool_prereq_col", resource),
             ResourceManager.getString("vservicetool_daemon_col", resource),
             ResourceManager.getString("vservicetool_singleton_col", resource),
             ResourceManager.getString("vservicetool_nativelib_col", resource),
             ResourceManager.getString("vservicetool_attach_col", resource)
	};
                 
	lgObjIcon = ConsoleUtility.loadImageIcon("images/services_32.gif", 
		this.getClass());
	smObjIcon = ConsoleUtility.loadImageIcon("images/services_16.gif", 
		this.getClass());

	/** load up the configuration code * */
	super.configureDisplay();

	servicePanel = new JPanel(new BorderLayout());

	// The node wraps servicePanel with the localized name and description; the other arguments are
	// null or -1.
	exposedNode = new VScopeNode(
		servicePanel, null, null, null,
		null, null, smObjIcon, lgObjIcon, 
                   ResourceManager.getString("vservicetool_txt_lbl", resource),
		   ResourceManager.getString("vservicetool_desc_lbl", resource),
		   null, -1, null);
	exposedNode.setTool(this);  
      }

   public void start() {
      super.start();
      try {
	 // The size is requested before the list itself; an exception from either call lands in the
	 // catch below.
	 int size = VAService.getServiceListSize();
         // The list returned next replaces this pre-sized Vector. If either call throws, dataList
         // is cleared.
         dataList = new Vector(size);
         dataList = VAService.getServiceList();	
      } catch (Exception e) {
        dataList = null;
        // The stack trace is the only report; the tool still builds a table, with headers and no
        // rows.
        e.printStackTrace();
      }

     // The anonymous model reads the outer dataList and colName fields, so it always reports
     // whatever dataList holds when Swing asks, and it fires no change events.
     tableModel = new AbstractTableModel() {

       public int getColumnCount() {
	 return colName.length;
       }

       public int getRowCount() {
	 // A null list counts as empty rather than failing.
	 if (dataList == null) {
	   return 0;
         } else { 
	  return dataList.size();
         }
       }

       // Looks up the row Vector, then the cell: a null cell shows as "" and any other as its
       // toString text, so a cell holding the Integer 2 shows as "2".
       public Object getValueAt(int row, int column) {
	 Object data = ((Vector)dataList.elementAt(row)).elementAt(column);
	 if (data != null) {
	   return data.toString();
	 } else {
	   return "";
	 }
       }

       public String getColumnName(int column) {
	 return colName[column];
       }

       // Read-only: no cell editor opens, and setValueAt below ignores any value.
       public boolean isCellEditable(int row, int column) {
        return false;
       }

       public void setValueAt(Object value, int row, int column) {
       }
     };

     serviceTable = new JTable(tableModel);
     serviceTable.setRowHeight(20);
     serviceTable.setBackground(java.awt.Color.white);
     serviceTable.setShowGrid(false);
     // Only one whole row can be selected at a time.
     serviceTable.setSelectionMode(
       ListSelectionModel.SINGLE_SELECTION);
     serviceTable.setColumnSelectionAllowed(false);

     JScrollPane js = new JScrollPane(serviceTable);
     // Fills the corner above the vertical scrollbar, beside the header row, with a plain panel.
     js.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());

     // Selects the first service only when there is one; with zero rows
     // setRowSelectionInterval(0,0) would be out of range.
     if (serviceTable.getRowCount() > 0) {
      serviceTable.setRowSelectionInterval(0,0);
     }

     JPanel panel = new JPanel();
     panel.setBackground(Color.white);
     panel.setLayout(new BorderLayout());
     panel.add(js, BorderLayout.CENTER);

     // The table is added under the node's panel, and validate lays out the new content.
     servicePanel.add(panel,BorderLayout.CENTER);  
     servicePanel.repaint();
     servicePanel.validate();

   }
 
   public void stop() {
     // Removes the table added by start, so each start rebuilds the table from a fresh list.
     servicePanel.removeAll();
   }

   /** Place tool menu commands here */
   protected void buildMenuBar() {
   }

   /** Place tool toolbar implementation here...optional */
   protected void buildToolBar() {
   }

}
