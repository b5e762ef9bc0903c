package LanmeVik.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.management.viper.console.VConsoleEvent;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;
import com.sun.management.viper.console.gui.VFrame;
import com.sun.management.viper.console.gui.propsheet.VPropertySheetEditor;
import com.sun.management.viperimpl.server.repository.ViperAdminImpl;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Joins LanmeVikMgr the way the console does: init with an infrastructure serving the admin
 * service on a repository file, then the console's properties and its listener.
 */
public class LanmeVikMgrTest {

    static final String ADMIN = "com.sun.management.viperimpl.server.repository.ViperAdminImpl";

    File repository;
    LanmeVikMgr manager = new LanmeVikMgr();
    Vector events = new Vector();

    @Before
    public void load() throws Exception {
        repository = File.createTempFile("repository", ".tsv");
        repository.deleteOnExit();
        write("server\t2.1\t898", "tool\tcom.example.UserTool\t1.0\t2001-05-14\tUserResources\tlibuser.so\tusers.jar",
              "session\troot\tadminhost\tsince 9:12\tUserService\tUserTool");
        ViperAdminImpl admin = new ViperAdminImpl(repository.getPath());
        manager.init(name -> {
            if (!name.equals(ADMIN)) {
                throw new IllegalArgumentException(name);
            }
            return admin;
        });
        VConsoleProperties properties = new VConsoleProperties();
        properties.setPropertyObject("vconsole.frame", new JFrame());
        manager.setProperties(properties);
        manager.addConsoleActionListener(events::addElement);
    }

    @After
    public void closeWindows() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    void write(String... lines) throws Exception {
        Files.write(repository.toPath(), java.util.Arrays.asList(lines));
    }

    VScopeNode node(int index) {
        return (VScopeNode) manager.getScopeNode().getChildAt(index);
    }

    /** A child of the tool's internal root, holding a property sheet editor. */
    VPropertySheetEditor sheetUnder(LanmeVikMgrTool tool) {
        VPropertySheetEditor editor = new VPropertySheetEditor();
        tool.rootNode.add(new VScopeNode(editor, null, null, null, null, "sheet", null));
        return editor;
    }

    static boolean shownInVFrame(VPropertySheetEditor editor) {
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
        node(1).getTool().start();
        VConsoleEvent event = (VConsoleEvent) events.lastElement();
        assertEquals("vconsole.updatescope", event.getID());
        assertSame(node(1), event.getPayload());

        // the last of the five tools gets the console's event too
        node(4).getTool().start();
        VPropertySheetEditor editor = sheetUnder(manager.configTool);
        manager.consoleAction(new VConsoleEvent(this, "vconsole.scopechildopened",
                                                manager.configTool.rootNode.getFirstChild()));
        assertTrue(shownInVFrame(editor));
    }
}
