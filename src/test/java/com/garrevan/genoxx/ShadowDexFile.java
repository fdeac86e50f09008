package com.garrevan.genoxx;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Sugar ORM finds its tables by listing the classes of the app's dex file. Under Robolectric there is no dex file,
 * so this lists the compiled classes of the app's Sugars package from the class path instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        String pkg = "com.garrevan.genoxx.Sugars";
        File dir = new File(ShadowDexFile.class.getResource("/" + pkg.replace('.', '/')).getFile());
        for (String f : dir.list()) {
            if (f.endsWith(".class") && !f.contains("$")) {
                names.add(pkg + "." + f.substring(0, f.length() - 6));
            }
        }
        return Collections.enumeration(names);
    }
}
