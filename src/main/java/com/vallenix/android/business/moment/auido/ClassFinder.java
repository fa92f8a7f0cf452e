package com.vallenix.android.business.moment.auido;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Lists the top-level classes of one package that the app's class loader holds (the play service
 * finds the route tables with it). unnamed.ClassFinder is a Kotlin-compiler interface of the same
 * name, so this one sits beside its only caller.
 */
public final class ClassFinder {

    public static List<String> findClassNames(Context context, String packageName) throws IOException {
        List<String> names = new ArrayList<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = context.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URI.create(url.toString())).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    addClassName(names, packageName, file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                        addClassName(names, packageName, name.substring(path.length() + 1));
                    }
                }
            }
        }
        return names;
    }

    // Nested classes (Outer$Inner) are left out: each table is a top-level class.
    private static void addClassName(List<String> names, String packageName, String fileName) {
        if (fileName.endsWith(".class") && fileName.indexOf('$') < 0) {
            names.add(packageName + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
