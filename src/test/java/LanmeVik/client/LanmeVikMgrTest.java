/*
 * Runs LanmeVikMgr the way a console would host it, with a fresh temporary tab-separated
 * repository for each test. A ViperAdminImpl reads that repository, and the manager is initialised
 * with a lookup that serves only this admin service. The manager is then given console properties
 * holding a frame, and a listener that records every event it emits. Tests select a child node by
 * starting its tool, then search the node's payload for Swing components and compare their text
 * with the repository rows. Because the admin reads the file again on each call, tests rewrite or
 * delete it between starts to get fresh or failing answers.
 */
package LanmeVik.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.management.viper.CriticalStopException;
import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.console.gui.propsheet.VPropertySheetEditor;
import com.sun.management.viperimpl.server.repository.ViperAdminImpl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Joins LanmeVikMgr the way the console does: init with an infrastructure serving the admin
 * service on a repository file, then the console's properties and its listener.
 */
public class LanmeVikMgrTest {

    /**
     * The only name the lookup in load answers; any other name throws IllegalArgumentException, so
     * a tool that asks for another service fails at init.
     */
    static final String ADMIN = "com.sun.management.viperimpl.server.repository.ViperAdminImpl";

    File repository;
    LanmeVikMgr manager = new LanmeVikMgr();
    /**
     * Collects every event the manager passes to the console listener, in order of arrival;
     * eventsPassThroughTheManager reads only the last one.
     */
    Vector events = new Vector();

    @Before
    public void load() throws Exception {
        repository = File.createTempFile("repository", ".tsv");
        repository.deleteOnExit();
        // Cells are tab-separated and the first one names the row's kind. The LogTool line has an
        // empty date and ends after its resource bundle, so its date and its last two cells read
        // back as null. The single session row makes the server status report 1 current session.
        write("# sample", "server\t2.1\t898",
              "tool\tUserTool\t1.0\t2001-05-14\tUserResources\tlibuser.so\tusers.jar",
              "tool\tLogTool\t0.9\t\tLogResources",
              "service\tUserService\t1.0\t2001-05-14\tUserResources\tLogService\tfalse\ttrue\tlibuser.so\tusers.jar",
              "library\tlibshared.jar\tUserTool\t2001-05-14\tlibshared.so",
              "session\troot\tadminhost\t9:12\tUserService\tUserTool");
        ViperAdminImpl admin = new ViperAdminImpl(repository.getPath());
        manager.init(name -> {
            if (!name.equals(ADMIN)) {
                throw new IllegalArgumentException(name);
            }
            return admin;
        });
        VConsoleProperties properties = new VConsoleProperties();
        // Only the frame is put in the properties; unlike VConsole, no display model is set.
        properties.setPropertyObject("vconsole.frame", new JFrame());
        manager.setProperties(properties);
        manager.addConsoleActionListener(events::addElement);
    }

    @After
    public void closeWindows() {
        // Disposes every window, including the VFrames that property sheets opened and the JFrame
        // given as vconsole.frame, so no window outlives its test.
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    void write(String... lines) throws Exception {
        // Replaces the whole repository file; since ViperAdminImpl rereads the file on each call,
        // the next start of a tool sees the new rows.
        Files.write(repository.toPath(), Arrays.asList(lines));
    }

    VScopeNode node(int index) {
        // Indices 0 to 4 are Tools, Services, Libraries, Sessions and Configuration, as
        // loadHangsTheFiveToolsUnderTheRoot checks.
        return (VScopeNode) manager.getScopeNode().getChildAt(index);
    }

    /** The components of one type inside a view, in order. */
    static Vector find(Component view, Class type) {
        Vector found = new Vector();
        if (type.isInstance(view)) {
            found.addElement(view);
        }
        // Recurses through every Container, so components nested in panels and scroll panes are
        // found too; each parent comes before its children, which gives the labels their layout
        // order.
        if (view instanceof Container) {
            for (Component child : ((Container) view).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    /** Selects a node as the console does and reads the one table in its view. */
    JTable table(int index) {
        // Starting the tool before reading the payload mirrors VConsole.select, which starts a
        // node's tool and then shows its payload.
        node(index).getTool().start();
        Vector tables = find((Component) node(index).getPayload(), JTable.class);
        // Exactly one table must be present; leavingAndComingBackShowsTheCurrentRowsInOneTable
        // relies on this to show that a restart does not add a second table.
        assertEquals(1, tables.size());
        return (JTable) tables.firstElement();
    }

    /** Checks a table's headers and cells, and that its first row is selected. */
    void assertTable(JTable table, String[] headers, String[]... rows) {
        assertEquals(headers.length, table.getColumnCount());
        for (int c = 0; c < headers.length; c++) {
            assertEquals(headers[c], table.getColumnName(c));
        }
        assertEquals(rows.length, table.getRowCount());
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < headers.length; c++) {
                // Cells are compared with equals against strings, so a null or empty repository
                // cell must appear as "" in the table, as the LogTool row expects.
                assertEquals(rows[r][c], table.getValueAt(r, c));
            }
        }
        // A table with rows must open with its first row selected; tablesWithoutRows expects -1
        // for an empty table instead.
        assertEquals(0, table.getSelectedRow());
    }

    /** A child of the tool's internal root, holding a property sheet editor. */
    VPropertySheetEditor sheetUnder(LanmeVikMgrTool tool) {
        VPropertySheetEditor editor = new VPropertySheetEditor();
        // The node goes straight under the tool's rootNode field, with the editor as its payload
        // and the other arguments null, so the next scopechildopened event can find it.
        tool.rootNode.add(new VScopeNode(editor, null, null, null, null, "sheet", null));
        return editor;
    }

    static boolean shownInVFrame(VPropertySheetEditor editor) {
        // True only when the editor sits inside a VFrame window that is visible, which is to say
        // the property sheet was really opened.
        return SwingUtilities.getWindowAncestor(editor) instanceof VFrame && editor.isShowing();
    }

    @Test
    public void loadHangsTheFiveToolsUnderTheRoot() {
        VScopeNode root = manager.getScopeNode();
        assertEquals("Solaris Management Console Server", root.getName());
        assertEquals("This tool will be used for server administration.", root.getDescription());
        assertSame(manager, root.getTool());
        String[] names = { "Tools", "Services", "Libraries", "Sessions", "Configuration" };
        Class[] tools = { VPluginTool.class, VServiceTool.class, VLibraryTool.class,
                          VUserInfoTool.class, VServerConfigurationTool.class };
        assertEquals(5, root.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], node(i).getName());
            assertSame(tools[i], node(i).getTool().getClass());
        }
    }

    @Test
    public void eventsPassThroughTheManager() {
        // Starting the Services tool must produce a vconsole.updatescope event for its own node,
        // and that event has to reach this test's listener through the manager.
        node(1).getTool().start();
        VConsoleEvent event = (VConsoleEvent) events.lastElement();
        assertEquals("vconsole.updatescope", event.getID());
        assertSame(node(1), event.getPayload());

        // the last of the five tools gets the console's event too
        node(4).getTool().start();
        // The event is sent to the manager rather than to configTool, so it only opens the sheet
        // if the manager passes console events on to the fifth tool.
        VPropertySheetEditor editor = sheetUnder(manager.configTool);
        manager.consoleAction(new VConsoleEvent(this, "vconsole.scopechildopened",
                                                manager.configTool.rootNode.getFirstChild()));
        assertTrue(shownInVFrame(editor));
    }

    @Test
    public void toolsShowsTheRegisteredTools() {
        // the second row's empty and missing cells show blank
        assertTable(table(0),
            new String[] { "Full Name", "Version", "Registration Date", "Resource Bundle",
                           "Native Libraries", "Attachments" },
            new String[] { "UserTool", "1.0", "2001-05-14", "UserResources", "libuser.so", "users.jar" },
            new String[] { "LogTool", "0.9", "", "LogResources", "", "" });
    }

    @Test
    public void servicesShowsTheRegisteredServices() {
        assertTable(table(1),
            new String[] { "Name", "Version", "Registration Date", "Resource Bundle",
                           "Pre-requisites", "Daemon", "Singleton", "Native Libraries", "Attachments" },
            new String[] { "UserService", "1.0", "2001-05-14", "UserResources", "LogService",
                           "false", "true", "libuser.so", "users.jar" });
    }

    @Test
    public void librariesShowsTheRegisteredLibraries() {
        assertTable(table(2),
            new String[] { "Name", "Attached to", "Registration Date", "Native Libraries" },
            new String[] { "libshared.jar", "UserTool", "2001-05-14", "libshared.so" });
    }

    @Test
    public void sessionsShowsTheCurrentSessions() {
        assertTable(table(3),
            new String[] { "User Name", "Client Name", "Logged on Since", "Loaded Services",
                           "Loaded Tools" },
            new String[] { "root", "adminhost", "9:12", "UserService", "UserTool" });
    }

    @Test
    public void configurationShowsTheServerStatus() {
        node(4).getTool().start();
        Vector labels = find((Component) node(4).getPayload(), JLabel.class);
        // The twelve labels form six caption and value pairs: even indices are captions written as
        // two spaces, the caption and " :", and odd indices are their values.
        assertEquals(12, labels.size());
        String[] expected = { "Solaris Management Console Server Version", "2.1",
                              "Running on Port", "898", "Solaris Version", null,
                              "Last Started", null, "Current Sessions", "1",
                              "Authentication Flavor", "Digest" };
        for (int i = 0; i < 12; i += 2) {
            assertEquals("  " + expected[i] + " :", ((JLabel) labels.elementAt(i)).getText());
            if (expected[i + 1] != null) {
                assertEquals(expected[i + 1], ((JLabel) labels.elementAt(i + 1)).getText());
            }
        }
        // Index 5 holds the OS value, which ViperAdminImpl builds from os.name, a space and
        // os.version.
        assertTrue(((JLabel) labels.elementAt(5)).getText().startsWith(System.getProperty("os.name")));
        // Index 7 is the start time, the moment the admin object was created; only its presence is
        // checked.
        assertFalse(((JLabel) labels.elementAt(7)).getText().isEmpty());

        // a status request that fails leaves the values blank
        node(4).getTool().stop();
        // Without the file, FileReader throws, so getServerStatus fails; the view must still hold
        // twelve labels, with the port value at index 3 left blank.
        repository.delete();
        node(4).getTool().start();
        labels = find((Component) node(4).getPayload(), JLabel.class);
        assertEquals(12, labels.size());
        assertEquals("", ((JLabel) labels.elementAt(3)).getText());
    }

    @Test
    public void propertySheetOpensOnlyForAChildOfTheInternalRoot() {
        node(0).getTool().start();
        VPropertySheetEditor outside = new VPropertySheetEditor();
        // This editor hangs under the Tools scope node, not under pluginTool.rootNode, so the
        // event below must not open it.
        node(0).add(new VScopeNode(outside, null, null, null, null, "outside", null));
        manager.pluginTool.consoleAction(new VConsoleEvent(this, "vconsole.scopechildopened",
                                                           node(0).getFirstChild()));
        assertFalse(outside.isShowing());

        VPropertySheetEditor editor = sheetUnder(manager.pluginTool);
        manager.pluginTool.consoleAction(new VConsoleEvent(this, "vconsole.scopechildopened",
                                                           manager.pluginTool.rootNode.getFirstChild()));
        assertTrue(shownInVFrame(editor));
    }

    @Test
    public void lookUpThatThrows() throws Exception {
        // the manager keeps the tools added before the failing one
        int[] calls = { 0 };
        LanmeVikMgr other = new LanmeVikMgr();
        other.init(name -> {
            // The first lookup succeeds and each later one throws. One child remains and init
            // returns without throwing, so the manager keeps the first tool and drops the rest.
            if (++calls[0] > 1) {
                throw new IllegalStateException("no admin service");
            }
            return new ViperAdminImpl(repository.getPath());
        });
        assertEquals(1, other.getScopeNode().getChildCount());

        try {
            // On its own, VPluginTool must turn a failing lookup into a CriticalStopException
            // whose message keeps the cause's text.
            new VPluginTool().init(name -> { throw new IllegalStateException("no admin service"); });
            fail();
        } catch (CriticalStopException e) {
            assertTrue(e.getMessage().contains("no admin service"));
        }
    }

    @Test
    public void tablesWithoutRows() throws Exception {
        // an empty list: no row to select
        write("# nothing registered");
        JTable table = table(1);
        assertEquals(0, table.getRowCount());
        assertEquals(-1, table.getSelectedRow());

        // an admin call that throws
        repository.delete();
        // With the file deleted, getLibraryList throws IOException; the Libraries table must still
        // be built, showing no rows instead of failing.
        assertEquals(0, table(2).getRowCount());
    }

    @Test
    public void leavingAndComingBackShowsTheCurrentRowsInOneTable() throws Exception {
        table(0);
        node(0).getTool().stop();
        // Stopping the tool empties its view container, so the next start has to rebuild the view.
        assertEquals(0, ((Container) node(0).getPayload()).getComponentCount());
        // The new row has only two cells, so the other four come back null; the view must show the
        // current file, not the earlier rows.
        write("tool\tDiskTool\t1.2");
        JTable table = table(0);
        assertEquals(1, table.getRowCount());
        assertEquals("DiskTool", table.getValueAt(0, 0));
    }
}
