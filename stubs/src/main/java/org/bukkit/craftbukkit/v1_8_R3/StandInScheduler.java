/* Stand-in server (not a real Spigot server): plays the part of a Spigot 1.8.8 host for MaroHub on a console. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs every task, sync and async alike, on the console's ticks, in the order they were scheduled. */
public class StandInScheduler implements BukkitScheduler {
    private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
    private int nextId = 1;
    private int running = -1;
    private long currentTick;

    private final class Task implements BukkitTask {
        final int id = nextId++;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long due;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.period = period;
            this.due = currentTick + Math.max(1, delay);
            tasks.put(id, this);
        }

        @Override
        public int getTaskId() {
            return id;
        }
    }

    /** Moves time one tick and runs what is due. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<Task>(tasks.values())) {
            if (task.due > currentTick || !tasks.containsKey(task.id)) {
                continue;
            }
            running = task.id;
            try {
                task.runnable.run();
            } catch (Throwable e) {
                System.out.println("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + e);
                e.printStackTrace();
            }
            running = -1;
            if (task.period > 0) {
                task.due += task.period;
            } else {
                tasks.remove(task.id);
            }
        }
    }

    public void cancelTasks(Plugin plugin) {
        tasks.values().removeIf(task -> task.plugin == plugin);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return new Task(plugin, task, delay, -1).id;
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    @Override
    public boolean isCurrentlyRunning(int taskId) {
        return running == taskId;
    }

    @Override
    public boolean isQueued(int taskId) {
        return tasks.containsKey(taskId) && running != taskId;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return new Task(plugin, task, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A period below 1 becomes 1, so a negative period repeats every tick here, whereas
        // CraftBukkit runs a task whose period is -1 or less just once.
        return new Task(plugin, task, delay, Math.max(1, period));
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return new Task(plugin, task, 0, -1);
    }
}
