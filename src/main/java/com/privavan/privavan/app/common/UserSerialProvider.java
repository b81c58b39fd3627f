/*
 * Returns the serial number of the current Android user as a string, or an empty string when the
 * user service is missing, a reflective lookup fails or the result is null.
 */
package com.privavan.privavan.app.common;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public final class UserSerialProvider {

    public final Context context;

    public UserSerialProvider(Context context) {

        this.context = context;
    }



    public final String getSerialNumber() {

        Object service = context.getSystemService(Context.USER_SERVICE);

        if (service == null) return "";
        try {
            // Process.myUserHandle() is static, so the invoke target is ignored;
            // getSerialNumberForUser is then looked up by the handle's runtime class.
            Object userHandle = android.os.Process.class.getMethod("myUserHandle").invoke(android.os.Process.class);

            Long userSerialNumber = (Long) service.getClass()
                    .getMethod("getSerialNumberForUser", userHandle.getClass())
                    .invoke(service, userHandle);
            if (userSerialNumber != null) {
                return String.valueOf(userSerialNumber);
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
        }

        return "";
    }

}
