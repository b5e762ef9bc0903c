// Stand-in for the console server's interface of the same name: a plain stand-in, not the server's code.
package com.sun.management.viperimpl.server.repository;

import java.io.IOException;
import java.util.Vector;

/**
 * The console server's admin service. Each list holds one Vector of cells per row.
 */
public interface ViperAdminInterface {

    int getToolListSize() throws IOException;

    Vector getToolList() throws IOException;

    int getServiceListSize() throws IOException;

    Vector getServiceList() throws IOException;

    int getLibraryListSize() throws IOException;

    Vector getLibraryList() throws IOException;

    int getConnectionListSize() throws IOException;

    Vector getUsageInformation() throws IOException;

    /**
     * Server version, port, OS version, time started and number of current sessions.
     */
    Vector getServerStatus() throws IOException;
}
