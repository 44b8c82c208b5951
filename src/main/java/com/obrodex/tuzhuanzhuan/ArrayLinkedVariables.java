/*
 * Stores one solver row's coefficients as a singly linked list held in three parallel arrays:
 * variableIds, values and nextIndices. head points at the first entry and -1 ends the chain. An
 * insert takes the slot after tail, reuses a freed slot marked by id -1, or doubles the arrays,
 * then links the new entry after the last visited entry with a smaller id. Each insert or removal
 * also updates the variable's usageInRowCount and its row membership through addToRow and
 * removeFromRow. Readers walk the chain from head and stop after size entries.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.constraintlayout.solver.SolverVariable;

import java.util.Arrays;

public class ArrayLinkedVariables implements SolverRow.RowVariables {
    public final SolverCache system;
    /**
     * Number of linked entries; every walk stops after this many steps even if the chain
     * continues.
     */
    public int size;
    /**
     * Tracks the array length, starting at 8 and doubling whenever an insert finds no usable slot.
     */
    public int capacity;
    /**
     * Variable id per slot; -1 marks a slot freed by remove so a later insert can reuse it.
     */
    public int[] variableIds;
    /**
     * Slot of the next entry in the chain, or -1 at the end.
     */
    public int[] nextIndices;
    public float[] values;
    /**
     * Slot of the first entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Highest slot handed out in sequence, so tail + 1 is the next fresh slot; once full, remove
     * points it at the slot it just freed instead.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the last slot or size fills the arrays; after that, inserts reuse
     * freed slots or grow the arrays.
     */
    public boolean full;
    public final SolverRow row;

    public ArrayLinkedVariables(SolverRow row, SolverCache system) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.nextIndices = new int[this.capacity];
        this.values = new float[this.capacity];
        this.full = false;
        this.row = row;
        this.system = system;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        String result = "";
        int index = this.head;

        for (int count = 0; index != -1 && count < this.size; ++count) {
            // Each entry appends " -> value : variable" in chain order, so two entries print as "
            // -> 1.0 : <first> -> 2.0 : <second>".
            result = ConcatUtils.newBuilderWith(ConcatUtils.newBuilderWith(ConcatUtils.concatStrings(result, " -> ")).append(this.values[index]).append(" : ").toString()).append(this.system.variables[this.variableIds[index]]).toString();
            index = this.nextIndices[index];
        }

        return result;
    }

    @Override
    public final void clear() {
        // Takes each variable out of this row, then resets head, tail, full and size so the next
        // insert lands in slot 0; the array contents are left in place.
        int index = this.head;

        for (int count = 0; index != -1 && count < this.size; ++count) {
            SolverVariable variable = this.system.variables[this.variableIds[index]];
            // A slot in the system's variable table may be empty, so only present variables are
            // detached.
            if (variable != null) {
                variable.removeFromRow(this.row);
            }

            index = this.nextIndices[index];
        }

        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public float getValueAt(int position) {
        // position counts entries in chain order, not array slots, so each lookup walks from head;
        // a position at or past size returns 0.
        int index = this.head;

        for (int count = 0; index != -1 && count < this.size; ++count) {
            if (count == position) {
                return this.values[index];
            }

            index = this.nextIndices[index];
        }

        return 0.0F;
    }

    @Override
    public SolverVariable getVariableAt(int position) {
        // Same chain-order walk as getValueAt; a position at or past size returns null.
        int index = this.head;

        for (int count = 0; index != -1 && count < this.size; ++count) {
            if (count == position) {
                return this.system.variables[this.variableIds[index]];
            }

            index = this.nextIndices[index];
        }

        return null;
    }

    @Override
    public final float getCoefficient(SolverVariable variable) {
        // An absent variable reads as 0, so callers cannot tell an absent variable from a zero
        // coefficient.
        int index = this.head;

        for (int count = 0; index != -1 && count < this.size; ++count) {
            if (this.variableIds[index] == variable.id) {
                return this.values[index];
            }

            index = this.nextIndices[index];
        }

        return 0.0F;
    }

    @Override
    public boolean containsVariable(SolverVariable variable) {
        int index = this.head;
        if (index == -1) {
            return false;
        } else {
            for (int count = 0; index != -1 && count < this.size; ++count) {
                if (this.variableIds[index] == variable.id) {
                    return true;
                }

                index = this.nextIndices[index];
            }

            return false;
        }
    }

    @Override
    public final void addToVariable(SolverVariable variable, float value) {
        // Unlike put, a zero value deletes the entry, and a matching entry's coefficient is
        // replaced rather than summed.
        if (value == 0.0F) {
            this.remove(variable, true);
        } else {
            int current = this.head;
            // Empty chain: the entry takes slot 0 and becomes the only entry.
            if (current == -1) {
                this.head = 0;
                this.values[this.head] = value;
                this.variableIds[this.head] = variable.id;
                this.nextIndices[this.head] = -1;
                ++variable.usageInRowCount;
                variable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }
            } else {
                int previous = -1;

                // Walks the whole chain and returns early on a matching id; otherwise previous
                // ends on the last visited entry with a smaller id, and the new entry is linked
                // after it.
                for (int count = 0; current != -1 && count < this.size; current = this.nextIndices[current]) {
                    if (this.variableIds[current] == variable.id) {
                        this.values[current] = value;
                        return;
                    }

                    if (this.variableIds[current] < variable.id) {
                        previous = current;
                    }

                    ++count;
                }

                // Example with capacity 8: with tail 2 and not full, the new entry goes to slot 3.
                // When full, the slot at tail is reused if remove freed it; otherwise slot 8 sends
                // control to the search below.
                int slot = this.tail + 1;
                if (this.full) {
                    if (this.variableIds[this.tail] != -1) {
                        slot = this.variableIds.length;
                    } else {
                        slot = this.tail;
                    }
                }

                // look for a free slot before growing the arrays
                if (slot >= this.variableIds.length && this.size < this.variableIds.length) {
                    // The first slot holding id -1 is taken; if none is found, slot stays past the
                    // end and the arrays grow.
                    for (int i = 0; i < this.variableIds.length; ++i) {
                        if (this.variableIds[i] == -1) {
                            slot = i;
                            break;
                        }
                    }
                }

                // Growth puts the entry at the old length and doubles the arrays. For example, 8
                // full slots grow to 16 with the entry at slot 8, and tail is set to 7 so the
                // increment below moves it to 8.
                if (slot >= this.variableIds.length) {
                    slot = this.variableIds.length;
                    int newCapacity = this.capacity * 2;
                    this.capacity = newCapacity;
                    this.full = false;
                    this.tail = slot - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[slot] = variable.id;
                this.values[slot] = value;
                // previous of -1 means no visited entry had a smaller id, so the entry becomes the
                // new head.
                if (previous != -1) {
                    this.nextIndices[slot] = this.nextIndices[previous];
                    this.nextIndices[previous] = slot;
                } else {
                    this.nextIndices[slot] = this.head;
                    this.head = slot;
                }

                ++variable.usageInRowCount;
                variable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                // The arrays count as full once the entry count reaches their length, even if tail
                // has not reached the last slot.
                if (this.size >= this.variableIds.length) {
                    this.full = true;
                }

                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
        }
    }

    @Override
    public float addRowValues(SolverRow definition, boolean removeFromDefinition) {
        // Substitutes the definition row for its variable: the coefficient c of
        // definition.variable is removed here, and each entry of the definition is added back
        // scaled by c. For example, 2 on x, with a definition holding a:3 and b:-1, becomes a += 6
        // and b += -2 through put, which sums with existing entries. Returns c, which is 0 when
        // the variable was absent.
        float value = this.getCoefficient(definition.variable);
        this.remove(definition.variable, removeFromDefinition);
        SolverRow.RowVariables definitionVariables = definition.variables;
        int count = definitionVariables.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = definitionVariables.getVariableAt(i);
            this.put(variable, definitionVariables.getCoefficient(variable) * value, removeFromDefinition);
        }
        return value;
    }

    @Override
    public final float remove(SolverVariable variable, boolean removeFromDefinition) {
        // Returns the removed coefficient, or 0 if the variable is not in the row; the slot keeps
        // its value and is marked free with id -1.
        int current = this.head;
        if (current == -1) {
            return 0.0F;
        } else {
            int previous = -1;

            for (int count = 0; current != -1 && count < this.size; ++count) {
                if (this.variableIds[current] == variable.id) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[current];
                    }

                    // removeFromDefinition decides whether the variable also drops this row from
                    // its own row set; the usage count is decremented either way.
                    if (removeFromDefinition) {
                        variable.removeFromRow(this.row);
                    }

                    --variable.usageInRowCount;
                    --this.size;
                    this.variableIds[current] = -1;
                    // Once full, tail points at the freed slot so the next insert reuses it
                    // instead of growing the arrays.
                    if (this.full) {
                        this.tail = current;
                    }

                    return this.values[current];
                }

                previous = current;
                current = this.nextIndices[current];
            }

            return 0.0F;
        }
    }

    @Override
    public void normalize() {
        // Negates every coefficient, so 2 and -3 become -2 and 3.
        int index = this.head;

        for (int count = 0; index != -1 && count < this.size; ++count) {
            float[] currentValues = this.values;
            currentValues[index] *= -1.0F;
            index = this.nextIndices[index];
        }

    }

    @Override
    public void scale(float divisor) {
        // Divides every coefficient by divisor; float division by 0 yields infinities or NaN
        // instead of throwing.
        int index = this.head;

        for (int count = 0; index != -1 && count < this.size; ++count) {
            float[] currentValues = this.values;
            currentValues[index] /= divisor;
            index = this.nextIndices[index];
        }

    }

    @Override
    public void put(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Adds value to the variable's current coefficient instead of replacing it; a value
        // strictly between -0.001 and 0.001 is ignored, so nothing is inserted or changed.
        if (!(value > -0.001F) || !(value < 0.001F)) {
            int current = this.head;
            int previous = -1;
            if (current == -1) {
                this.head = 0;
                this.values[this.head] = value;
                this.variableIds[this.head] = variable.id;
                this.nextIndices[this.head] = -1;
                ++variable.usageInRowCount;
                variable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }
            } else {
                int count = 0;

                for (current = this.head; current != -1 && count < this.size; current = this.nextIndices[current]) {
                    if (this.variableIds[current] == variable.id) {
                        float[] currentValues = this.values;
                        float sum = currentValues[current] + value;
                        float result = sum;
                        // Sums strictly inside ±0.001 snap to 0. For example, 0.5 plus -0.4995
                        // gives 0.0005, which becomes 0 and unlinks the entry below.
                        if (sum > -0.001F) {
                            result = sum;
                            if (sum < 0.001F) {
                                result = 0.0F;
                            }
                        }

                        currentValues[current] = result;
                        if (currentValues[current] == 0.0F) {
                            if (current == this.head) {
                                this.head = this.nextIndices[current];
                            } else {
                                this.nextIndices[previous] = this.nextIndices[current];
                            }

                            if (removeFromDefinition) {
                                variable.removeFromRow(this.row);
                            }

                            if (this.full) {
                                this.tail = current;
                            }

                            --variable.usageInRowCount;
                            --this.size;
                        }

                        return;
                    }

                    // As in addToVariable, previous ends on the last visited entry with a smaller
                    // id.
                    if (this.variableIds[current] < variable.id) {
                        previous = current;
                    }

                    ++count;
                }

                // Slot selection and growth use the same steps as addToVariable.
                int slot = this.tail + 1;
                if (this.full) {
                    if (this.variableIds[this.tail] != -1) {
                        slot = this.variableIds.length;
                    } else {
                        slot = this.tail;
                    }
                }

                // look for a free slot before growing the arrays
                if (slot >= this.variableIds.length && this.size < this.variableIds.length) {
                    for (int i = 0; i < this.variableIds.length; ++i) {
                        if (this.variableIds[i] == -1) {
                            slot = i;
                            break;
                        }
                    }
                }

                if (slot >= this.variableIds.length) {
                    slot = this.variableIds.length;
                    int newCapacity = this.capacity * 2;
                    this.capacity = newCapacity;
                    this.full = false;
                    this.tail = slot - 1;
                    this.values = Arrays.copyOf(this.values, newCapacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[slot] = variable.id;
                this.values[slot] = value;
                if (previous != -1) {
                    this.nextIndices[slot] = this.nextIndices[previous];
                    this.nextIndices[previous] = slot;
                } else {
                    this.nextIndices[slot] = this.head;
                    this.head = slot;
                }

                ++variable.usageInRowCount;
                variable.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }

                // Unlike addToVariable, full is set here only when tail passes the end, not when
                // size reaches the array length.
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }

            }
        }
    }
}
