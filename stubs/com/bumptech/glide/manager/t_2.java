/* Stand-in for an obfuscated Glide class (a connectivity monitor); only what ConnectivityReceiver's merged role uses. */
package com.bumptech.glide.manager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class t_2 {
    /** The executor that connectivity checks run on. */
    public static final Executor g = Executors.newSingleThreadExecutor();
}
