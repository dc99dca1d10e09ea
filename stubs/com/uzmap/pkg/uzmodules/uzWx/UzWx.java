/*
 * Stand-in for the APICloud engine's WeChat module: the host sets the call that waits for data
 * from a WeChat mini program.
 */
package com.uzmap.pkg.uzmodules.uzWx;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UzWx {
    public static UZModuleContext miniToApp;
}
