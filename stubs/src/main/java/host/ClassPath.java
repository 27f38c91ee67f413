// The stand-in host's part: lists the classes of some packages on the class path (what Forge learns from its mod scan).
package host;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ClassPath {
    private ClassPath() {
    }

    /** The classes in these packages and below, loaded without initializing them; classes that cannot link are left out. */
    public static List<Class<?>> classes(String... packages) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ClassPath.class.getClassLoader();
        Set<String> names = new LinkedHashSet<>();
        try {
            for (String pkg : packages) {
                String path = pkg.replace('.', '/');
                for (Enumeration<URL> urls = loader.getResources(path); urls.hasMoreElements(); ) {
                    URL url = urls.nextElement();
                    if (url.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (name.startsWith(path + "/") && name.endsWith(".class")) names.add(name);
                        }
                    } else if (url.getProtocol().equals("file")) {
                        walk(new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)), path, names);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot scan the class path", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith("module-info.class") || name.endsWith("package-info.class")) continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError ignored) {
                // not loadable here: skip
            }
        }
        return classes;
    }

    private static void walk(File dir, String path, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(f, path + "/" + f.getName(), names);
            else if (f.getName().endsWith(".class")) names.add(path + "/" + f.getName());
        }
    }
}
