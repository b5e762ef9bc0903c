// Stand-in for the console server's admin service: a plain stand-in, not the server's code.
package com.sun.management.viperimpl.server.repository;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Answers from a repository file, read again on each call. One row a line, cells split by tabs,
 * the first cell the row's kind (server, tool, service, library, session); blank lines and lines
 * starting with # are skipped. An empty cell is null, and a row gets its kind's number of cells.
 */
public class ViperAdminImpl implements ViperAdminInterface {

    private String file;
    private Date started = new Date();

    public ViperAdminImpl(String file) {
        this.file = file;
    }

    /**
     * The rows of one kind, each a Vector of that kind's number of cells.
     */
    protected Vector rows(String kind, int cells) throws IOException {
        Vector rows = new Vector();
        BufferedReader in = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] split = line.split("\t", -1);
                if (!split[0].equals(kind)) {
                    continue;
                }
                Vector row = new Vector(cells);
                for (int i = 1; i <= cells; i++) {
                    boolean given = i < split.length && split[i].length() > 0;
                    row.addElement(given ? split[i] : null);
                }
                rows.addElement(row);
            }
        } finally {
            in.close();
        }
        return rows;
    }

    public int getToolListSize() throws IOException {
        return getToolList().size();
    }

    public Vector getToolList() throws IOException {
        return rows("tool", 6);
    }

    public int getServiceListSize() throws IOException {
        return getServiceList().size();
    }

    public Vector getServiceList() throws IOException {
        return rows("service", 9);
    }

    public int getLibraryListSize() throws IOException {
        return getLibraryList().size();
    }

    public Vector getLibraryList() throws IOException {
        return rows("library", 4);
    }

    public int getConnectionListSize() throws IOException {
        return getUsageInformation().size();
    }

    public Vector getUsageInformation() throws IOException {
        return rows("session", 5);
    }

    public Vector getServerStatus() throws IOException {
        Vector servers = rows("server", 2);
        Vector status = new Vector();
        for (int i = 0; i < 2; i++) {
            Object cell = servers.isEmpty() ? null : ((Vector) servers.firstElement()).elementAt(i);
            status.addElement(cell == null ? "" : cell);
        }
        status.addElement(System.getProperty("os.name") + " " + System.getProperty("os.version"));
        status.addElement(started);
        status.addElement(Integer.valueOf(getConnectionListSize()));
        return status;
    }
}
