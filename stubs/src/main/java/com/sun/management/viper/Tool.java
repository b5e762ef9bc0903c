// Stand-in for the console's interface of the same name: a plain stand-in, not the console's code.
package com.sun.management.viper;

import com.sun.management.viper.console.VConsoleActionListener;
import com.sun.management.viper.console.VConsoleProperties;
import com.sun.management.viper.console.VScopeNode;

/**
 * The lifecycle calls the console makes on a tool it loads.
 */
public interface Tool {

    void init(ToolInfrastructure inf) throws CriticalStopException;

    void start();

    void stop();

    void destroy();

    void setProperties(VConsoleProperties properties);

    void addConsoleActionListener(VConsoleActionListener listener);

    VScopeNode getScopeNode();
}
