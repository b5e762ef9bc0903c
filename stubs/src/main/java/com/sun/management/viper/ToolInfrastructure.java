// Stand-in for the console's interface of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper;

/**
 * What the console hands a tool at init: the services it may look up.
 */
public interface ToolInfrastructure {

    Object getServiceByName(String name);
}
