// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.console;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

/**
 * The console's named objects, such as its frame; setting one tells the listeners.
 */
public class VConsoleProperties {

    private Hashtable objects = new Hashtable();
    private PropertyChangeSupport support = new PropertyChangeSupport(this);

    public Object getPropertyObject(String name) {
        return objects.get(name);
    }

    public void setPropertyObject(String name, Object value) {
        Object old = objects.put(name, value);
        support.firePropertyChange(name, old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }
}
