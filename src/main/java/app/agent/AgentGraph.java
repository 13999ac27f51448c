/*
 * Builds a dependency graph over a list of Agent objects and checks it. The constructor indexes
 * every agent by its getAgentName() value in agentsByName. It then calls linkDependencies, which
 * walks each agent's getDependencies() names to fill dependentsByName with reverse edges and fails
 * on any name not in the index. visitAgent is a separate depth-first walk that rejects cycles and
 * unknown names, using visitedList as the current path. Log text and exception message pieces live
 * in static strings that initLogStrings fills from the class's static initializer.
 */
package app.agent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.ArgumentChecks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.agent.init.GraphQlPrefetcher;

public final class AgentGraph {
    public final ArrayList<Agent> initialAgentList;
    public final HashMap<String, Agent> agentsByName;
    /**
     * Maps a dependency's name to the agents that list it as a dependency, in the order
     * linkDependencies meets them; if B depends on A, the entry for A holds B.
     */
    public final HashMap<String, List<Agent>> dependentsByName;
    public static String logTag;
    public static String listLabel;
    public static String linkedLogMessage;
    public static String cycleMiddle;
    public static String startLogMessage;
    public static String sizeLogMessage;
    public static String cycleSuffix;
    public static String cyclePrefix;
    public static String emptyListLogMessage;
    public static String cycleStartPrefix;
    public static String missingAgentPrefix;
    public static String missingAgentSuffix;
    public static String missingDependencyPrefix;
    public static String missingDependencyMiddle;
    public static String missingDependencySuffix;
    /**
     * The agents on the depth-first path visitAgent is walking; it is empty again after a call
     * returns normally, but an exception leaves the path's agents in it.
     */
    public final ArrayList<Agent> visitedList;

    /**
     * Mapping function for computeIfAbsent: the key is ignored, and each new dependency name gets
     * its own empty list.
     */
    public static List<Agent> newListFor(String c) {
        return new ArrayList<>();
    }

    public AgentGraph(List<Agent> agents, List<Agent> initialAgentList) {
        super();
        this.agentsByName = new HashMap<>();
        this.dependentsByName = new HashMap<>();
        this.initialAgentList = new ArrayList<>();
        this.visitedList = new ArrayList<>();
        final String s = AgentGraph.startLogMessage;
        final int hash = this.hashCode();
        Log.a(AgentGraph.logTag, s, new Object[] { hash });
        ArgumentChecks.checkNotNull(agents, AgentGraph.listLabel);
        final String logTag = AgentGraph.logTag;
        final String sizeLogMessage = AgentGraph.sizeLogMessage;
        final int size = agents.size();
        Log.a(logTag, sizeLogMessage, new Object[] { size });
        // A later agent with the same name replaces the earlier one in the index.
        for (Agent agent : agents) {
            agentsByName.put(agent.getAgentName(), agent);
        }
        // The starting list is copied into a separate ArrayList, so later adds or removes on the
        // caller's list do not reach this graph; a null list makes addAll throw
        // NullPointerException.
        this.initialAgentList.addAll(initialAgentList);
        if (initialAgentList.isEmpty()) {
            Log.a(AgentGraph.logTag, AgentGraph.emptyListLogMessage);
        }
        // Linking must come after the index is complete, because an agent may name a dependency
        // that appears later in the list.
        this.linkDependencies(agents);
    }

    /**
     * Throws IllegalArgumentException at the first dependency name missing from agentsByName,
     * leaving edges already added in place; a name listed twice adds the agent twice to that
     * dependency's list.
     */
    public final void linkDependencies(final List<Agent> list) {
        for (Agent next : list) {
            List<String> l = next.getDependencies();
            for (String k : l) {
                Agent dependency = agentsByName.get(k);
                if (dependency != null) {
                    dependentsByName.computeIfAbsent(dependency.getAgentName(), AgentGraph::newListFor).add(next);
                    Log.a(AgentGraph.logTag, AgentGraph.linkedLogMessage, new Object[] { next.getAgentName(), dependency.getAgentName() });
                }
                else {
                    throw new IllegalArgumentException(new StringBuilder(missingAgentPrefix).append(k).append(missingAgentSuffix).toString());
                }
            }
        }
    }

    /**
     * Walks depth-first from agent through the names it depends on, with startName the agent the
     * check began at. A dependency whose name equals startName, ignoring case, is a cycle back to
     * the start; a dependency already on the current path is a cycle elsewhere; an unknown name is
     * an error; each of these throws IllegalArgumentException. Example: if A depends on B and B on
     * A, visitAgent("A", A) puts A on the path, recurses into B, and throws on B's dependency "A",
     * naming A and B.
     */
    public final void visitAgent(String startName, Agent agent) {
        visitedList.add(agent);
        for (String dependencyName : agent.getDependencies()) {
            if (startName.equalsIgnoreCase(dependencyName)) {
                throw new IllegalArgumentException(new StringBuilder(AgentGraph.cyclePrefix).append(startName).append(AgentGraph.cycleMiddle).append(agent.getAgentName()).append(AgentGraph.cycleSuffix).toString());
            }
            else {
                // Unlike the startName check above, this lookup matches names exactly, case
                // included.
                final Agent dependency = agentsByName.get(dependencyName);
                if (dependency != null) {
                    if (!visitedList.contains(dependency)) {
                        this.visitAgent(startName, dependency);
                        continue;
                    }
                    else {
                        throw new IllegalArgumentException(new StringBuilder(AgentGraph.cycleStartPrefix).append(dependency.getAgentName()).append(AgentGraph.cycleMiddle).append(agent.getAgentName()).toString());
                    }
                }
                else {
                    throw new IllegalArgumentException(new StringBuilder(AgentGraph.missingDependencyPrefix).append(agent.getAgentName()).append(AgentGraph.missingDependencyMiddle).append(dependencyName).append(AgentGraph.missingDependencySuffix).toString());
                }
            }
        }
        // the list holds the path being walked: an agent that two others depend on is met again, and is no cycle
        visitedList.remove(agent);
    }

    static {
        AgentGraph.initLogStrings(false);
    }

    /**
     * Fills the log and message strings; with repeat true it runs the false pass first and then
     * assigns every field again.
     */
    public static void initLogStrings(boolean repeat) {
        if (repeat) initLogStrings(false);

        AgentGraph.missingDependencyPrefix = GraphQlPrefetcher.decode("");
        AgentGraph.missingDependencyMiddle = GraphQlPrefetcher.decode("");
        AgentGraph.logTag = GraphQlPrefetcher.decode("");
        AgentGraph.missingAgentSuffix = GraphQlPrefetcher.decode("");
        AgentGraph.listLabel = GraphQlPrefetcher.decode("");
        AgentGraph.linkedLogMessage = GraphQlPrefetcher.decode("");
        AgentGraph.missingDependencySuffix = GraphQlPrefetcher.decode("");
        AgentGraph.startLogMessage = GraphQlPrefetcher.decode("");
        AgentGraph.sizeLogMessage = GraphQlPrefetcher.decode("");
        AgentGraph.cycleSuffix = GraphQlPrefetcher.decode("");
        AgentGraph.cyclePrefix = GraphQlPrefetcher.decode("");
        AgentGraph.missingAgentPrefix = GraphQlPrefetcher.decode("");
        AgentGraph.emptyListLogMessage = GraphQlPrefetcher.decode("");
        AgentGraph.cycleMiddle = GraphQlPrefetcher.decode("");
        AgentGraph.cycleStartPrefix = GraphQlPrefetcher.decode("");
    }
}
