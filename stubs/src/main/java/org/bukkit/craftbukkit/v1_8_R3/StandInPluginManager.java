/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Holds the loaded plugins and hands each event to the @EventHandler methods that take it, in registration order.
 * As in Bukkit, an event goes to the handlers of the class that holds its handler list: a PlayerTeleportEvent
 * has a list of its own and reaches no PlayerMoveEvent handler, an EntityDamageByEntityEvent has none and
 * reaches the EntityDamageEvent handlers.
 */
public class StandInPluginManager implements PluginManager {
    private final StandInServer server;
    private final JavaPluginLoader loader;
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    StandInPluginManager(StandInServer server) {
        this.server = server;
        this.loader = new JavaPluginLoader(server);
    }

    public Plugin loadPlugin(java.io.File file) throws Exception {
        Plugin plugin = loader.loadPlugin(file);
        plugins.put(plugin.getName(), plugin);
        return plugin;
    }

    public List<Plugin> getPlugins() {
        return new ArrayList<Plugin>(plugins.values());
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Object[] {listener, method, plugin});
            }
        }
    }

    /** The event class whose handler list events of this class go to. */
    private static Class<?> handlerList(Class<?> type) {
        return type == EntityDamageByEntityEvent.class ? EntityDamageEvent.class : type;
    }

    @Override
    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<Object[]>(handlers)) {
            Method method = (Method) handler[1];
            Class<?> type = method.getParameterTypes()[0];
            if (handlerList(type) != handlerList(event.getClass()) || !type.isInstance(event) || !((Plugin) handler[2]).isEnabled()) {
                continue;
            }
            try {
                method.invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                System.out.println("Could not pass event " + event.getEventName() + " to " + ((Plugin) handler[2]).getName() + ": " + e.getCause());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        loader.enablePlugin(plugin);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
            loader.disablePlugin(plugin);
            server.getScheduler().cancelTasks(plugin);
            handlers.removeIf(handler -> handler[2] == plugin);
        }
    }
}
