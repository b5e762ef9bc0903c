// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper.console;

import java.util.EventObject;

/**
 * An event with an id, such as "vconsole.updatescope", and a payload, such as a node.
 */
public class VConsoleEvent extends EventObject {

    private String id;
    private Object payload;

    public VConsoleEvent(Object source, String id, Object payload) {
        super(source);
        this.id = id;
        this.payload = payload;
    }

    public String getID() {
        return id;
    }

    public Object getPayload() {
        return payload;
    }
}
