/* Stand-in of the Spigot 1.8.8 API (not the real server): the class loader of one plugin. */
package org.bukkit.plugin.java;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

/** Loads one plugin's classes; a class it lacks is looked up among the other loaded plugins, as on a Spigot server. */
final class PluginClassLoader extends URLClassLoader {
    private final List<PluginClassLoader> loaders;

    PluginClassLoader(URL file, ClassLoader parent, List<PluginClassLoader> loaders) {
        super(new URL[] {file}, parent);
        this.loaders = loaders;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try {
            return findOwn(name);
        } catch (ClassNotFoundException e) {
            for (PluginClassLoader other : loaders) {
                if (other != this) {
                    try {
                        return other.findOwn(name);
                    } catch (ClassNotFoundException notThere) {
                        continue;
                    }
                }
            }
            throw e;
        }
    }

    /** A class of this plugin's own file, loaded once. */
    private Class<?> findOwn(String name) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : super.findClass(name);
        }
    }
}
