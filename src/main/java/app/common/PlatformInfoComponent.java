/*
 * Creates components for a dependency container in one of two ways chosen by kind. Kind 0 builds a
 * PlatformInfo that pairs key with a string read through the Context the resolver supplies. In
 * that case the provider's own kind picks which fact is read. Every other kind delegates to the
 * spec's factory inside a trace section named by key.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import container.DependencyResolver;

import platform.PlatformInfoReader;

import registry.ComponentFactory;
import registry.ComponentSpec;

public final class PlatformInfoComponent implements ComponentFactory {

    /**
     * Zero selects the platform-info path; any other value takes the delegating path.
     */
    public final int kind;
    public final String key;
    /**
     * A platform-info provider when kind is 0, a ComponentSpec otherwise.
     */
    public final Object target;

    public PlatformInfoComponent(String key, Object target, int kind) {
        this.kind = kind;
        this.key = key;
        this.target = target;
    }

    @Override
    public Object create(DependencyResolver resolver) {
        switch (kind) {
            case 0:
                PlatformInfoProvider platformInfoProvider = (PlatformInfoProvider) target;
                Context context = (Context) resolver.get(Context.class);
                // Stays empty when the chosen fact cannot be read, so the PlatformInfo is still
                // created, with an empty value.
                String value = "";
                switch (((PlatformInfoReader) platformInfoProvider).kind) {
                    case 0:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 1:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion is read only from SDK 24, the level where ApplicationInfo
                        // has that field.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                            break;
                        }
                        break;
                    case 2:
                        // Checks run in the order tv, watch, auto, embedded, and the first feature
                        // found wins. Auto needs SDK 23 and embedded needs SDK 26. A device
                        // matching none of them keeps the empty value.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        } else {
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                value = "watch";
                            } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                value = "auto";
                            } else {
                                if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                    value = "embedded";
                                }
                                break;
                            }
                            break;
                        }
                    default:
                        // Any other provider kind reports the installer package name after passing
                        // it through the registrar helper; a null installer leaves the value
                        // empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        break;
                }
                return new PlatformInfo(key, value);
            default:
                ComponentSpec spec = (ComponentSpec) target;
                try {
                    // The section is named by key and closed in finally, so it ends even when the
                    // factory throws.
                    Trace.beginSection(key);
                    return spec.factory.create(resolver);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
