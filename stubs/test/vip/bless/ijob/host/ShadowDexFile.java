package vip.bless.ijob.host;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side only (Robolectric, named in robolectric.properties). ARouter.init finds its generated
 * route classes by listing the class names of the app's dex file (ClassUtils.getFileNameByPackageName:
 * new DexFile(sourceDir).entries(), filtered by package). The host has no dex file, so this lists the
 * classes found on the class path in the packages that ARouter scans.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        String dir = ROUTES.replace('.', '/');
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(dir))) {
            File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".class")) names.add(ROUTES + "." + f.getName().replace(".class", ""));
            }
        }
        return Collections.enumeration(names);
    }
}
