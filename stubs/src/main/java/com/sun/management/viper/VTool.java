// Stand-in for the console's class of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper;

/**
 * Base class of the console's tools.
 */
public abstract class VTool implements Tool {

    public void init(ToolInfrastructure inf) throws CriticalStopException {
    }
}
