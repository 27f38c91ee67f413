// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.goal.GoalSelector, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

/** Goals by priority (lower runs first); each tick stops goals that should stop, starts goals that may start, and ticks the running ones. */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }
    public void func_75776_a(int priority, Goal goal) { addGoal(priority, goal); }

    public void removeGoal(Goal goal) {
        for (Entry e : new ArrayList<>(goals)) {
            if (e.goal == goal) {
                if (e.running) e.goal.func_75251_c();
                goals.remove(e);
            }
        }
    }
    public void func_85156_a(Goal goal) { removeGoal(goal); }

    public List<Goal> getRunningGoals() {
        List<Goal> l = new ArrayList<>();
        for (Entry e : goals) if (e.running) l.add(e.goal);
        return l;
    }

    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.func_75253_b()) {
                e.running = false;
                e.goal.func_75251_c();
            }
        }
        EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
        for (Entry e : goals) if (e.running) taken.addAll(e.goal.getMutexFlags());
        for (Entry e : goals) {
            if (e.running) continue;
            boolean free = true;
            // A flag held by a running goal always blocks here; Minecraft lets a goal with a lower
            // priority number take it from a preemptible running goal, which it resets.
            for (Goal.Flag f : e.goal.getMutexFlags()) if (taken.contains(f)) free = false;
            if (free && e.goal.func_75250_a()) {
                e.running = true;
                taken.addAll(e.goal.getMutexFlags());
                e.goal.func_75249_e();
            }
        }
        for (Entry e : goals) if (e.running) e.goal.func_75246_d();
    }
    public void func_75774_a() { tick(); }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
