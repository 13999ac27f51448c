/*
 * Gates the start of a task on an enabled flag, a running flag and a list of pluggable conditions.
 * A caller adds conditions, calls enable, then calls tryStart. checkConditions refuses while the
 * task is disabled or already running, and passes when no conditions are registered. Otherwise it
 * passes as soon as any single condition accepts the current progress and start time. Subclasses
 * supply getProgress and decide in setRunning what starting means; the base class never writes the
 * running flag itself.
 */
package retry;

import com.netflix.mediaclient.Log;

import conditions.Condition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConditionalTask {
    protected List<Condition> conditions;
    protected AtomicBoolean enabled;
    protected AtomicBoolean running;
    /**
     * Set once at construction from app.games.Clock.now() and handed to every condition;
     * ElapsedTimeCondition subtracts it from SystemClock.elapsedRealtime, so both need the same
     * time base.
     */
    protected long startTime;
    protected String tag;
    static String defaultTag;
    static String noConditionsMessage;
    static String alreadyRunningMessage;
    static String initialTag;
    static String conditionCountMessage;
    static String notEnabledMessage;

    public ConditionalTask() {
        // tag is first set to initialTag and later overwritten, so defaultTag is the value it
        // keeps.
        this.tag = initialTag;
        this.startTime = app.games.Clock.now();
        this.running = new AtomicBoolean(false);
        this.enabled = new AtomicBoolean(false);
        // Wrapped so that individual add and size calls are synchronized.
        this.conditions = Collections.synchronizedList(new ArrayList<Condition>());
        this.tag = defaultTag;
    }

    public void addCondition(Condition condition) {
        // Null conditions are dropped silently; duplicates are kept and checked again.
        if (condition == null) {
            return;
        }
        this.conditions.add(condition);
    }

    public boolean tryStart() {
        boolean canRun = checkConditions();
        if (canRun) {
            // Only a passing check reaches setRunning(true); a failed check leaves all state
            // untouched and returns false.
            setRunning(true);
        }
        return canRun;

    }

    public boolean isRunning() {
        return this.running.get();
    }

    public boolean checkConditions() {
        if (!this.enabled.get()) {
            Log.f(this.tag, notEnabledMessage);
            return false;
        }
        if (this.running.get()) {
            Log.a(this.tag, alreadyRunningMessage);
            return false;
        }
        // One passing condition is enough: with a count and a time condition registered, the loop
        // returns true at the first that accepts and never checks the rest.
        if (this.conditions.size() > 0) {
            Log.a(this.tag, conditionCountMessage + this.conditions.size());
            for (Condition cond : this.conditions) {
                if (cond.check(getProgress(), this.startTime)) {
                    return true;
                }
            }
            return false;
        }
        // An empty list means no gate, so an enabled, idle task may start.
        Log.a(this.tag, noConditionsMessage);
        return true;
    }

    public void enable() {
        this.enabled.set(true);
    }

    public abstract int getProgress();

    public abstract void setRunning(boolean shouldRun);

    /**
     * Passing true runs the assignments twice, with the same result as passing false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        defaultTag = StringDecoder.decode("");
        noConditionsMessage = StringDecoder.decode("");
        alreadyRunningMessage = StringDecoder.decode("");
        initialTag = StringDecoder.decode("");
        conditionCountMessage = StringDecoder.decode("");
        notEnabledMessage = StringDecoder.decode("");
    }

    static {
        initStrings(false);
    }
}
