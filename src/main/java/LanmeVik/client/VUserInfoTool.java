/*
 * Lists the current sessions in a read-only table of five columns. The constructor exposes an
 * empty BorderLayout container through a scope node. start fetches the usage rows from VAService,
 * builds a table model over dataList and adds a scrolling table to the container; stop removes it.
 * Each row is a Vector whose cells follow the header order in colName.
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

/**
 * Code for the components under the Sessions node 
 * Current users/sessions
 * Loaded services
 * Loaded tools
 *
 */
public class VUserInfoTool extends LanmeVikMgrTool {

    private JPanel          userPanel = null;
    /**
     * One Vector per session row; null after a failed fetch, which the model shows as zero rows.
     */
    Vector                  dataList = null;
    private TableModel      userModel = null;
    private JTable          userTable = null;
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * these headers exist before start builds the model; their order must match the row cells.
     */
    String []               colName = new String[] {
             ResourceManager.getString("vuserinfotool_name_col", resource),  
             ResourceManager.getString("vuserinfotool_client_col", resource),
             ResourceManager.getString("vuserinfotool_logstatus_col", resource),
             ResourceManager.getString("vuserinfotool_loadedserv_col", resource),
             ResourceManager.getString("vuserinfotool_loadedtools_col", resource)
	};

   public VUserInfoTool() {

	lgObjIcon = ConsoleUtility.loadImageIcon("images/sessions_32.gif", 
		this.getClass());
	smObjIcon = ConsoleUtility.loadImageIcon("images/sessions_16.gif", 
		this.getClass());

	/** load up the configuration code * */
	super.configureDisplay();

	userPanel = new JPanel(new BorderLayout());

	// The node wraps userPanel with the localized name and description; the other arguments are
	// null or -1.
	exposedNode = new VScopeNode(
		userPanel, null, null, null,
		null, null, smObjIcon, lgObjIcon, 
                   ResourceManager.getString("vuserinfotool_txt_lbl", resource),
		   ResourceManager.getString("vuserinfotool_desc_lbl", resource),
		   null, -1, null);
	exposedNode.setTool(this);  
      }

   public void start() {
      super.start();
      try {
	 // The connection count only sizes the first Vector; the rows come from getUsageInformation.
	 int size = VAService.getConnectionListSize();
         // The usage list returned next replaces this pre-sized Vector. If either call throws,
         // dataList is cleared.
         dataList = new Vector(size);
         dataList = VAService.getUsageInformation();	
      } catch (Exception e) {
        dataList = null;
        // The stack trace is the only report; the table is still built, with headers only.
        e.printStackTrace();
      }

     // The model reads the outer dataList on every call instead of keeping a copy, and never fires
     // change events.
     userModel = new AbstractTableModel() {

       public int getColumnCount() {
	 return colName.length;
       }

       public int getRowCount() {
	 if (dataList == null) {
	   return 0;
         } else {
	  return dataList.size();
         }
       }

       public Object getValueAt(int row, int column) {
	 // Row Vector first, then the cell: a null cell shows as "" and any other as its toString
	 // text.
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
       
       // Cells never edit, and setValueAt below discards input.
       public boolean isCellEditable(int row, int column) {
	return false;
       }

       public void setValueAt(Object value, int row, int column) {
       }
     };

     userTable = new JTable(userModel);
     userTable.setRowHeight(20);
     userTable.setBackground(java.awt.Color.white);
     userTable.setShowGrid(false);
     userTable.setSelectionMode(
       ListSelectionModel.SINGLE_SELECTION);
     userTable.setColumnSelectionAllowed(false);

     JScrollPane js = new JScrollPane(userTable);
     // A plain panel fills the corner above the vertical scrollbar.
     js.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new JPanel());

     // The first session is preselected only when at least one row exists, since an empty table
     // has no row 0.
     if (userTable.getRowCount() > 0) {
      userTable.setRowSelectionInterval(0,0);
     }

     JPanel panel = new JPanel();
     panel.setBackground(Color.white);
     panel.setLayout(new BorderLayout());
     panel.add(js, BorderLayout.CENTER);

     userPanel.add(panel,BorderLayout.CENTER);  
     userPanel.repaint();
     userPanel.validate();

   }
 
   public void stop() {
     // Clears the table so the next start shows fresh session data.
     userPanel.removeAll();
   }

   /** Place tool menu commands here */
   protected void buildMenuBar() {
   }

   /** Place tool toolbar implementation here...optional */
   protected void buildToolBar() {
   }
}
