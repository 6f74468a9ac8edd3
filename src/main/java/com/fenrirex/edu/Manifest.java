/*
 * Exposes the app's push-message permission name as a compile-time string constant.
 */
package com.fenrirex.edu;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.fenrirex.edu.permission.JPUSH_MESSAGE";
  }
}
