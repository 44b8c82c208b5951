/*
 * One row of a linear constraint system: a subject variable equal to a constant plus weighted
 * variables held in rowVariables. The setup methods fill a fresh row with the coefficient pattern
 * of a sum, relation, scaled difference or average. setSubject pivots the row onto another
 * variable. substitute and substituteRow fold a solved variable or another row into this one and
 * adjust the constant. When the coefficient store empties, they mark the row removed and set the
 * system's 晴 flag.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.constraintlayout.solver.SolverVariable;

import java.util.ArrayList;

public class SolverRow implements LinearSystem.Row {
    public SolverVariable subject = null;
    public float constant = 0;
    public ArrayList<SolverVariable> pending = new ArrayList<>();
    public boolean removed = false;

    public SolverRow() {
    }

    /**
     * Resets coefficients, subject, constant and the removed flag; the pending list is left as it
     * is.
     */
    @Override
    public void clear() {
        rowVariables.clear();
        subject = null;
        constant = 0;
        removed = false;
    }

    @Override
    public boolean isEmpty() {
        return subject == null && constant == 0 && rowVariables.getSize() == 0;
    }

    /**
     * Renders "subject = constant" followed by signed terms, dropping zero coefficients and
     * writing a coefficient of 1 without a number. For example, subject x, constant 5, a at -1 and
     * b at 2 give "x = 5.0 - a + 2.0 b". With nothing to show, the result is "0 = 0.0".
     */
    @Override
    public String toString() {
        String result;
        if (subject == null) {
            result = "0";
        } else {
            result = "" + subject;
        }
        result += " = ";
        boolean addedVariable = false;
        if (constant != 0) {
            result += constant;
            addedVariable = true;
        }
        int count = rowVariables.getSize();
        for (int idx = 0; idx < count; idx++) {
            SolverVariable variable = rowVariables.getVariableAt(idx);
            if (variable == null) {
                continue;
            }
            float amount = rowVariables.getValueAt(idx);
            if (amount == 0) {
                continue;
            }
            String name = variable.toString();
            if (!addedVariable) {
                if (amount < 0) {
                    result += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    result += " + ";
                } else {
                    result += " - ";
                    amount *= -1;
                }
            }

            if (amount == 1) {
                result += name;
            } else {
                result += amount + " " + name;
            }

            addedVariable = true;
        }
        if (!addedVariable) {
            result += "0.0";
        }
        return result;
    }

    /**
     * Makes the given variable the subject of the row, putting the previous subject
     * back into the row and rescaling the constant and the remaining coefficients.
     */
    public void setSubject(SolverVariable v) {
        // The old subject goes back into the row with coefficient -1, and its 雨 field is reset to
        // -1 before the new subject is taken.
        if (subject != null) {
            rowVariables.addToVariable(subject, -1);
            subject.雨 = -1;
            subject = null;
        }
        // The constant and coefficients are rescaled by the negated value remove returned. If v
        // stood at -2 and the constant was 6, mult is 2 and the constant becomes 3. A value of -1
        // gives mult 1 and skips rescaling.
        float mult = rowVariables.remove(v, true) * -1;
        subject = v;
        if (mult == 1) {
            return;
        }
        constant /= mult;
        rowVariables.scale(mult);
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] avoid) {
        // Delegates with no excluded variable; the system argument is not consulted.
        return findPivotCandidate(avoid, null);
    }

    public final boolean isSingle(SolverVariable v) {
        int count = v.虵;
        return count <= 1;
    }

    /**
     * Coefficient storage the row works through. setSubject treats the float returned by remove as
     * the removed variable's coefficient.
     */
    public static interface RowVariables {

        int getSize();

        float getCoefficient(SolverVariable o);

        boolean containsVariable(SolverVariable o);

        void addToVariable(SolverVariable o, float coefficient);

        void normalize();

        void put(SolverVariable variable, float value, boolean inRow);

        float remove(SolverVariable variable, boolean removeFromRow);

        void clear();

        float getValueAt(int index);

        SolverVariable getVariableAt(int index);

        void scale(float value);

        float addRowValues(SolverRow row, boolean removeFromRow);
    }

    public RowVariables rowVariables;

    /**
     * Only this constructor creates rowVariables; the no-argument one leaves it null, and every
     * other method needs it.
     */
    public SolverRow(SolverCache cache) {
        rowVariables = new ArrayLinkedVariables(this, cache);
    }

    public SolverRow setupSum(SolverVariable A,
                                  SolverVariable B,
                                  SolverVariable res,
                                  int slack) {
        // A negative slack is stored by its magnitude and flips every sign. Slack 3 gives constant
        // 3 with A at -1 and B and res at +1. Slack -4 gives constant 4 with A at +1 and B and res
        // at -1. A zero slack leaves the constant unchanged.
        boolean negative = false;
        if (slack != 0) {
            if (slack < 0) {
                slack *= -1;
                negative = true;
            }
            constant = slack;
        }

        if (!negative) {
            rowVariables.addToVariable(A, -1);
            rowVariables.addToVariable(B, 1);
            rowVariables.addToVariable(res, 1);
        } else {
            rowVariables.addToVariable(A, 1);
            rowVariables.addToVariable(B, -1);
            rowVariables.addToVariable(res, -1);
        }

        return this;
    }

    /**
     * Only negative coefficients on SLACK or ERROR variables qualify, skipping variables flagged
     * in avoid at their 祸 index and the excluded one. With a slack at -1 and an error variable at
     * -3, the error variable wins. Among equal values the first one found is kept, and the result
     * is null when none qualify.
     */
    public final SolverVariable findPivotCandidate(boolean[] avoid, SolverVariable exclude) {
        int count = rowVariables.getSize();
        SolverVariable variable = null;
        float bestValue = 0;
        for (int i = 0; i < count; i++) {
            float value = rowVariables.getValueAt(i);
            if (value < 0) {
                SolverVariable v = rowVariables.getVariableAt(i);
                if ((avoid == null || !avoid[v.祸]) && v != exclude) {
                    if (v.的 == SolverVariable.Type.SLACK
                            || v.的 == SolverVariable.Type.ERROR) {
                        if (value < bestValue) {
                            bestValue = value;
                            variable = v;
                        }
                    }
                }
            }
        }

        return variable;
    }

    // Adds the variable with a weight that grows with its strength level.
    @Override
    public void 祸(SolverVariable x) {
        // A 续 value of 2 to 5 selects 1000, 1e6, 1e9 or 1e12; any other value gives 1.
        float amount = 1;
        switch (x.续) {
            case 2:
                amount = 1000;
                break;
            case 3:
                amount = 1E06F;
                break;
            case 4:
                amount = 1E09F;
                break;
            case 5:
                amount = 1E12F;
                break;
        }
        rowVariables.addToVariable(x, amount);
    }

    /**
     * Replaces the candidate variable in this row by its value, optionally removing
     * it from the row's definition.
     */
    public void substitute(LinearSystem system, SolverVariable candidate, boolean removeFromDefinition) {
        // Variables whose 趋 flag is false leave the row untouched.
        if (!candidate.趋) {
            return;
        }
        float amount = rowVariables.getCoefficient(candidate);

        // Folds the variable's term into the constant: a coefficient of 2 with 生 equal to 10
        // raises the constant by 20.
        constant += candidate.生 * amount;
        rowVariables.remove(candidate, removeFromDefinition);
        if (removeFromDefinition) {
            candidate.祸(this);
        }

        // Unlike substituteRow, this marks the row removed once the store is empty even when the
        // row has no subject.
        if (rowVariables.getSize() == 0) {
            removed = true;
            system.晴 = true;
        }
    }

    /**
     * Builds B - A + y*x - y*slack and leaves the constant as it was; y = 0.5 puts x at 0.5 and
     * slack at -0.5.
     */
    public SolverRow setupScaledDifference(SolverVariable A,
                                               SolverVariable B,
                                               SolverVariable x,
                                               SolverVariable slack,
                                               float y) {
        rowVariables.addToVariable(A, -1);
        rowVariables.addToVariable(B, 1);
        rowVariables.addToVariable(x, y);
        rowVariables.addToVariable(slack, -y);

        return this;
    }

    public SolverRow setupAverage(SolverVariable A,
                                      SolverVariable B,
                                      SolverVariable C,
                                      SolverVariable D,
                                      float x) {
        rowVariables.addToVariable(C, 0.5f);
        rowVariables.addToVariable(D, 0.5f);
        rowVariables.addToVariable(A, -0.5f);
        rowVariables.addToVariable(B, -0.5f);
        // Overwrites the constant rather than adding to it: x = 8 leaves it at -8.
        constant = -x;
        return this;
    }

    public void substituteRow(LinearSystem system, SolverRow row, boolean removeFromDefinition) {
        // The float addRowValues returns scales the other row's constant: 0.5 with row.constant 4
        // adds 2.
        float value = rowVariables.addRowValues(row,
                removeFromDefinition);
        constant += row.constant * value;

        if (removeFromDefinition) {
            row.subject.祸(this);
        }

        if (subject != null && rowVariables.getSize() == 0) {
            removed = true;
            system.晴 = true;
        }
    }

    /**
     * Same sign handling as setupSum, except that x carries the opposite sign to B. i = 2 gives
     * constant 2 with A and x at -1 and B at +1. i = -2 gives constant 2 with A and x at +1 and B
     * at -1.
     */
    public SolverRow setupRelation(SolverVariable A,
                                       SolverVariable B,
                                       SolverVariable x,
                                       int i) {
        boolean negative = false;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                negative = true;
            }
            constant = i;
        }

        if (!negative) {
            rowVariables.addToVariable(A, -1);
            rowVariables.addToVariable(B, 1);
            rowVariables.addToVariable(x, -1);
        } else {
            rowVariables.addToVariable(A, 1);
            rowVariables.addToVariable(B, -1);
            rowVariables.addToVariable(x, 1);
        }

        return this;
    }

    public SolverRow addErrorVariables(LinearSystem system, int sign) {
        // Two error variables of the given sign, named ep and em, enter at +1 and -1.
        rowVariables.addToVariable(system.createErrorVariable(sign, "ep"), 1f);
        rowVariables.addToVariable(system.createErrorVariable(sign, "em"), -1f);
        return this;
    }
}
