/*
 * Declares a permission name string constant, with Chinese doc, under a nested permission class.
 */
package com.android.genchaung.jishaoshortvideo;

public final class Manifest {
    public static final class permission {
        /**
         * 允许应用程序与另一用户上运行的任何应用程序交互.
         */
        public static final java.lang.String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
