/*
 * Groups two SolverRow pools and a SolverVariable pool, each constructed with 256, plus a 32-slot
 * SolverVariable array.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.constraintlayout.solver.SolverVariable;

public class SolverCache {
    public Pool<SolverRow> rowPool = new Pool<SolverRow>(256);
    public Pool<SolverRow> sizedRowPool = new Pool<SolverRow>(256);
    public Pool<SolverVariable> variablePool = new Pool<SolverVariable>(256);
    public SolverVariable[] variables = new SolverVariable[32];
}
