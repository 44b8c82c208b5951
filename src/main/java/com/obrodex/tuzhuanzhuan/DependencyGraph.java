package com.obrodex.tuzhuanzhuan;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph<T>
{
	// Tracks pooled ArrayList<T> instances for reuse.
	public final ObjectPool<ArrayList<T>> listPool = new BoundedPool<>(10);

	// Maps each node to the nodes it depends on.
	public final ArrayMap<T, ArrayList<T>> dependencies = new ArrayMap<>();
	
	public final ArrayList<T> result = new ArrayList<>();
	public final HashSet<T> visited = new HashSet<>();
	
	/**
	 * Marks an object as a "node."
	 */
	public void addNode(T x)
	{
		// Storing null makes the node known with no dependencies; an existing entry is left as it
		// is.
		if (dependencies.indexOf(x) < 0)
			dependencies.put(x, null);
	}

	// Depth-first visit: adds node to resolved after its dependencies, fails on a cycle.
	public final void visit(T node, ArrayList<T> resolved, HashSet<T> seen)
	{
		if (resolved.contains(node))
			return;
		// A node met again while still on the current path closes a cycle.
		if (seen.contains(node))
			throw new RuntimeException("This graph contains cyclic dependencies");

		seen.add(node);
		ArrayList<T> edges = dependencies.getOrDefault(node, null);
		if (edges != null)
			for (int i = 0, n = edges.size(); i < n; ++i)
				visit(edges.get(i), resolved, seen);
		// seen holds only the current path. Removing the node here lets a shared dependency (A→C,
		// B→C) be reached twice without a false cycle.
		seen.remove(node);
		resolved.add(node);
	}
}
