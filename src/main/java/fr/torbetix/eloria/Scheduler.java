/*
 * Runs callbacks on the server at the end of each server tick, either once after a delay or every
 * period ticks for a set duration. New tasks wait in PENDING and join TASKS only after that tick's
 * pass, so a callback that schedules more work never changes TASKS while it is being iterated. The
 * listener is registered by the static block, so it exists only once this class has been loaded.
 */
package fr.torbetix.eloria;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class Scheduler {

    private static final List<Task> TASKS = new ArrayList<>();
    private static final List<Task> PENDING = new ArrayList<>();

    static {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Task> it = TASKS.iterator();
            while (it.hasNext()) {
                Task t = it.next();
                // The countdown comes first. For example, runRepeating(5, 20, r) fires at ticks 5,
                // 10, 15 and 20 of its life, four runs in all, and is removed on the 20th.
                t.ticks--;

                if (t.repeating) {
                    if (t.ticks <= 0) {
                        t.run.run();
                        t.ticks = t.period;
                    }
                    t.remaining--;
                    if (t.remaining <= 0) it.remove();
                } else {
                    if (t.ticks <= 0) {
                        t.run.run();
                        it.remove();
                    }
                }
            }
            if (!PENDING.isEmpty()) {
                TASKS.addAll(PENDING);
                PENDING.clear();
            }
        });
    }

    /** Runs a task repeatedly for the specified duration in ticks. */
    public static void runRepeating(int period, int duration, Runnable run) {
        PENDING.add(new Task(period, duration, run));
    }

    /** Runs a single task after the specified delay in ticks. */
    public static void runLater(int ticks, Runnable run) {
        PENDING.add(new Task(ticks, run));
    }

    private static class Task {
        int ticks;
        final int period;
        int remaining;
        final Runnable run;
        final boolean repeating;

        Task(int period, int duration, Runnable run) {
            this.ticks = period;
            this.period = period;
            this.remaining = duration;
            this.run = run;
            this.repeating = true;
        }

        Task(int ticks, Runnable run) {
            this.ticks = ticks;
            this.period = 0;
            this.remaining = 0;
            this.run = run;
            this.repeating = false;
        }
    }
}
