/*
 * Supplies the English labels, descriptions, column headers and icon paths that the console tools
 * look up by key, as a ListResourceBundle whose pairs sit in one static table. The LanmeVikMgr and
 * LanmeVikMgrTool constructors load it with ResourceBundle.getBundle using the base name held
 * here, and ResourceManager.getString then fetches entries by key. The vlibrarytool_ and
 * vplugintool_ column keys become table headers in the order those tools list them, so that order
 * must match the order of values in each data row.
 */
package LanmeVik.client;

import java.util.ListResourceBundle;

public class LanmeVikResources extends ListResourceBundle {

    /**
     * Base name handed to ResourceBundle.getBundle; it must equal this class's fully qualified
     * name, or the lookup throws MissingResourceException and the constructors leave their
     * resource field null.
     */
    public static String RESOURCEBUNDLE =
        "LanmeVik.client.LanmeVikResources";

    /**
     * Each inner array is one key/value pair; ListResourceBundle reads them into its lookup map,
     * so a repeated key keeps only one of its values. Keys such as server_admin_txt_lbl and
     * vplugintool_txt_lbl name the scope nodes shown in the console tree.
     */
    static final Object[][] contents = {
        { "locale_file_version", "1.0" },

        { "LARGEICON", "images/icon_32.gif" },
        { "SMALLICON", "images/icon_18.gif" },
        { "BEANNAME",  "Solaris Management Console Server" },
        { "DESCRIPTION", "Solaris Management Console Server" },
        { "VERSION", "1.0" },
        { "VENDOR", "Solaris Management Console" },

        { "auth_flavor", "Authentication Flavor" },
	    { "auth_button2_lbl", "Digest" },

	/* Server Config Tool */
	    { "session_lbl", "Current Sessions" },
	    { "last_started_lbl", "Last Started" },
	    { "solaris_version_lbl", "Solaris Version" },
	    { "port_lbl", "Running on Port" },
	    { "server_version_lbl", "Solaris Management Console Server Version" },
	    { "vserverconfigtool_txt_lbl",  "Configuration" },
	    { "vserverconfigtool_desc_lbl", "This displays server configuration information." },
	    { "server_admin_desc_lbl", "This tool will be used for server administration."},
	    { "server_admin_txt_lbl", "Solaris Management Console Server" },
                                    /*  VServer Library Manager */
        {"vlibrarytool_desc_lbl", "This displays information about all libraries registered in the system."},
        {"vlibrarytool_txt_lbl",  "Libraries"},
        {"vlibrarytool_name_col", "Name"},
        {"vlibrarytool_attachto_col", "Attached to"},
        {"vlibrarytool_regdate_col", "Registration Date"},
        {"vlibrarytool_nativelib_col", "Native Libraries"},

                                    /*  VServer Plugin Manager */
        {"vplugintool_desc_lbl", "This displays all registered Solaris Management Console tools information."},
        {"vplugintool_txt_lbl", "Tools"},
        {"vplugintool_name_col", "Full Name"},
        {"vplugintool_version_col", "Version"},
        {"vplugintool_regdate_col", "Registration Date"},
        {"vplugintool_resource_col", "Resource Bundle"},
        {"vplugintool_nativelib_col", "Native Libraries"},
        {"vplugintool_attach_col", "Attachments"},

                                    /*  VServer Service Manager */
        {"vservicetool_desc_lbl", "This displays all registered Solaris Management Console services."},
        {"vservicetool_txt_lbl", "Services"},
        {"vservicetool_name_col", "Name"},
        {"vservicetool_version_col", "Version"},
        {"vservicetool_regdate_col", "Registration Date"},
        {"vservicetool_resource_col", "Resource Bundle"},
        {"vservicetool_prereq_col", "Pre-requisites"},
        {"vservicetool_daemon_col", "Daemon"},
        {"vservicetool_singleton_col", "Singleton"},
        {"vservicetool_nativelib_col", "Native Libraries"},
        {"vservicetool_attach_col", "Attachments"},

                                    /*  VServer User Info Manager */
        {"vuserinfotool_desc_lbl", "This displays information about all current user and hostnames acessing the Solaris Management Console server."},
        {"vuserinfotool_txt_lbl", "Sessions"},
        {"vuserinfotool_name_col", "User Name"},
        {"vuserinfotool_client_col", "Client Name"},
        {"vuserinfotool_logstatus_col", "Logged on Since"},
        {"vuserinfotool_loadedserv_col", "Loaded Services"},
        {"vuserinfotool_loadedtools_col", "Loaded Tools"},

        { "_end_", "_end_" }
    };

    /**
     * Returns the contents.
     */
    public Object[][] getContents() {
        // ListResourceBundle calls this when it loads the bundle; a key absent from the table
        // makes a plain ResourceBundle.getString lookup throw MissingResourceException.
        return contents;
    }
}
