/*
 * Stores one row's coefficients as a singly linked list threaded through the parallel arrays
 * variableIds, values and nextIndices, kept sorted by ascending variable id from head. An
 * insertion takes the slot after tail, reuses a slot whose id removeVariableValue set to -1, or
 * doubles all three arrays when no slot is free. Each change in membership also updates the
 * variable's usageCount and calls addToRow or removeFromRow with the owning LinearRow, so the
 * variable's record of its rows and this list change together. Lookups by position walk the list
 * from head, bounded by size.
 */
package com.walletconnect;

import java.util.Arrays;

/**
 * Coefficients of a row, kept as a linked list inside parallel arrays and
 * ordered by variable id.
 */
public final class ArrayRow implements LinearRow.RowOps {
    /**
     * Number of live entries; every traversal stops after this many nodes even if a stale link
     * would lead further.
     */
    public int size;
    public int capacity;
    public int[] variableIds;
    /**
     * Slot index of the next node for each slot, with -1 ending the list; slots are not stored in
     * list order, so the order comes only from these links.
     */
    public int[] nextIndices;
    public float[] values;
    /**
     * Slot of the first node, or -1 when the row is empty.
     */
    public int head;
    /**
     * Highest slot handed out so far while full is false; once full is true it holds a slot freed
     * by a removal, for the next insertion to reuse.
     */
    public int tail;
    /**
     * Set when tail reaches the last array index, which switches slot choice from appending to
     * reusing freed slots.
     */
    public boolean full;
    public final LinearRow system;
    public final VariablePool variablePool;

    @Override
    public final String toString() {
        // Builds text of the form " -> value : variable" for each node in list order, looking each
        // variable up in the pool's array by its id.
        String str = "";
        int counter = 0;
        for (int current = this.head; current != -1 && counter < this.size; current = this.nextIndices[current], counter++) {
            StringBuilder prefix = StringBuilders.create(StringConcat.concat(str, " -> "));
            prefix.append(this.values[current]);
            prefix.append(" : ");
            StringBuilder sb = StringBuilders.create(prefix.toString());
            sb.append(((SolverVariable[]) this.variablePool.variables)[this.variableIds[current]]);
            str = sb.toString();
        }
        return str;
    }

    /**
     * Starts empty with room for eight entries; head and tail at -1 mean the first insertion goes
     * into slot 0.
     */
    public ArrayRow(LinearRow linearRow, VariablePool variablePool) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[8];
        this.nextIndices = new int[8];
        this.values = new float[8];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.system = linearRow;
        this.variablePool = variablePool;
    }

    @Override
    public final void addVariable(SolverVariable solverVariable, float value, boolean updateVariable) {
        // Values this close to zero are ignored
        if (value > -0.001f) {
            if (value < 0.001f) {
                return;
            }
        }
        int current = this.head;
        LinearRow linearRow = this.system;
        int search = 0;
        // Empty row: the entry always goes in slot 0 and becomes head, and tail advances from -1
        // to 0.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = solverVariable.id;
            this.nextIndices[0] = -1;
            solverVariable.usageCount++;
            solverVariable.addToRow(linearRow);
            this.size++;
            if (!this.full) {
                int newTail = this.tail + 1;
                this.tail = newTail;
                int[] ids = this.variableIds;
                if (newTail >= ids.length) {
                    this.full = true;
                    this.tail = ids.length - 1;
                    return;
                }
                return;
            }
            return;
        }
        // previous ends as the last node whose id is below the new one; because the list is
        // sorted, the new node goes right after it, or at head if previous stays -1. For ids 3 ->
        // 7, adding 5 leaves previous at the node of 3.
        int previous = -1;
        int counter = 0;
        while (current != -1) {
            int rowSize = this.size;
            if (counter >= rowSize) {
                break;
            }
            int currentId = this.variableIds[current];
            int variableId = solverVariable.id;
            if (currentId == variableId) {
                float[] currentValues = this.values;
                float sum = currentValues[current] + value;
                // Sums in the dead band snap to zero, so a coefficient of 2.0 plus -2.0005 gives
                // -0.0005, becomes 0, and the node is unlinked below.
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                currentValues[current] = sum;
                if (sum == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndices[current];
                    } else {
                        int[] links = this.nextIndices;
                        links[previous] = links[current];
                    }
                    if (updateVariable) {
                        solverVariable.removeFromRow(linearRow);
                    }
                    // With full set, the unlinked slot becomes tail so a later insertion can land
                    // there.
                    if (this.full) {
                        this.tail = current;
                    }
                    solverVariable.usageCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (currentId < variableId) {
                previous = current;
            }
            current = this.nextIndices[current];
            counter++;
        }
        // Choose a slot: the one after tail while not full; when full, tail's slot if its id is
        // -1, otherwise the array length, which forces the free-slot search or growth below.
        int slot = this.tail;
        int nextSlot = slot + 1;
        if (this.full) {
            int[] slotIds = this.variableIds;
            if (slotIds[slot] != -1) {
                slot = slotIds.length;
            }
        } else {
            slot = nextSlot;
        }
        int[] freeIds = this.variableIds;
        // Scan from slot 0 for an id of -1, but only while fewer entries are live than the arrays
        // hold, since otherwise no slot can be free.
        if (slot >= freeIds.length && this.size < freeIds.length) {
            while (search < freeIds.length) {
                if (freeIds[search] == -1) {
                    slot = search;
                    break;
                }
                search++;
            }
        }
        int[] currentIds = this.variableIds;
        // No free slot: double the arrays, for example from 8 to 16, and place the entry at the
        // old length, 8, with tail set to 7 so the increment below makes it 8.
        if (slot >= currentIds.length) {
            slot = currentIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[slot] = solverVariable.id;
        this.values[slot] = value;
        // Link the new slot after previous, or push it in front of head when every existing id is
        // larger.
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[slot] = links[previous];
            links[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        solverVariable.usageCount++;
        solverVariable.addToRow(linearRow);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        // Once tail passes the last index, the arrays count as full and tail is clamped to that
        // index.
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Substitutes linearRow into this row: the coefficient c of linearRow.variable is read and
     * removed, then each term of linearRow is multiplied by c and merged through addVariable. With
     * c = 3 and a term y: 2, y gains 6. If the variable is absent, c is 0, every scaled term falls
     * in the dead band and is skipped, and 0 is returned.
     */
    @Override
    public final float addRow(LinearRow linearRow, boolean updateVariable) {
        float variableValue = getVariableValue(linearRow.variable);
        removeVariableValue(linearRow.variable, updateVariable);
        RowOps rowOps = linearRow.rowOps;
        int currentSize = rowOps.getSize();
        for (int index = 0; index < currentSize; index++) {
            SolverVariable variable = rowOps.getVariable(index);
            addVariable(variable, rowOps.getVariableValue(variable) * variableValue, updateVariable);
        }
        return variableValue;
    }

    /**
     * Returns the variable at list position index, counted from head in id order, by walking the
     * links; a position past the end gives null, and each call costs up to size steps.
     */
    @Override
    public final SolverVariable getVariable(int index) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (counter == index) {
                return ((SolverVariable[]) this.variablePool.variables)[this.variableIds[current]];
            }
            current = this.nextIndices[current];
        }
        return null;
    }

    @Override
    public final void clear() {
        // Each live variable is detached from this row through removeFromRow; the arrays keep
        // their old contents, and resetting head, tail, full and size makes later insertions start
        // again from slot 0.
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            SolverVariable solverVariable = ((SolverVariable[]) this.variablePool.variables)[this.variableIds[current]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.system);
            }
            current = this.nextIndices[current];
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Multiplies every coefficient by -1 in place, flipping the sign of each term.
     */
    @Override
    public final void normalize() {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            float[] currentValues = this.values;
            currentValues[current] = currentValues[current] * -1.0f;
            current = this.nextIndices[current];
        }
    }

    /**
     * Linear scan comparing ids; an empty row returns false at once.
     */
    @Override
    public final boolean containsVariable(SolverVariable solverVariable) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.variableIds[current] == solverVariable.id) {
                return true;
            }
            current = this.nextIndices[current];
        }
        return false;
    }

    /**
     * Returns the stored coefficient, or 0 when the variable is absent, which addRow then uses as
     * its scale factor.
     */
    @Override
    public final float getVariableValue(SolverVariable solverVariable) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (this.variableIds[current] == solverVariable.id) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    /**
     * Sets a coefficient rather than adding to it: a value of 0 removes the entry through
     * removeVariableValue, an existing id is overwritten, and a new id is inserted with the same
     * slot choice and growth as addVariable. No dead band applies here, so 0.0005 is stored as
     * given.
     */
    @Override
    public final void putVariable(SolverVariable solverVariable, float value) {
        int currentSize;
        if (value == 0.0f) {
            removeVariableValue(solverVariable, true);
            return;
        }
        int current = this.head;
        LinearRow linearRow = this.system;
        int search = 0;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = solverVariable.id;
            this.nextIndices[0] = -1;
            solverVariable.usageCount++;
            solverVariable.addToRow(linearRow);
            this.size++;
            if (!this.full) {
                int newTail = this.tail + 1;
                this.tail = newTail;
                int[] ids = this.variableIds;
                if (newTail >= ids.length) {
                    this.full = true;
                    this.tail = ids.length - 1;
                }
            }
            return;
        }
        int previous = -1;
        int counter = 0;
        while (current != -1) {
            int rowSize = this.size;
            if (counter >= rowSize) {
                break;
            }
            int currentId = this.variableIds[current];
            int variableId = solverVariable.id;
            if (currentId == variableId) {
                this.values[current] = value;
                return;
            }
            if (currentId < variableId) {
                previous = current;
            }
            current = this.nextIndices[current];
            counter++;
        }
        int slot = this.tail;
        int nextSlot = slot + 1;
        if (this.full) {
            int[] slotIds = this.variableIds;
            if (slotIds[slot] != -1) {
                slot = slotIds.length;
            }
        } else {
            slot = nextSlot;
        }
        int[] freeIds = this.variableIds;
        if (slot >= freeIds.length && (currentSize = this.size) < freeIds.length) {
            while (true) {
                if (search >= freeIds.length) {
                    break;
                } else if (freeIds[search] == -1) {
                    slot = search;
                    break;
                } else {
                    search++;
                }
            }
        }
        int[] currentIds = this.variableIds;
        if (slot >= currentIds.length) {
            slot = currentIds.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[slot] = solverVariable.id;
        this.values[slot] = value;
        if (previous != -1) {
            int[] links = this.nextIndices;
            links[slot] = links[previous];
            links[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        solverVariable.usageCount++;
        solverVariable.addToRow(linearRow);
        int newSize = this.size + 1;
        this.size = newSize;
        if (!this.full) {
            this.tail++;
        }
        // full is also set when the live count reaches the array length, so the next insertion
        // checks tail's slot or searches instead of appending.
        if (newSize >= this.variableIds.length) {
            this.full = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Coefficient at list position index, pairing with getVariable(index); 0 when index is past
     * the end.
     */
    @Override
    public final float getValueAt(int index) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            if (counter == index) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    /**
     * Unlinks the variable's node and returns its coefficient, or 0 when the row does not contain
     * it; previous trails current so the link before the node can be bypassed.
     */
    @Override
    public final float removeVariableValue(SolverVariable solverVariable, boolean updateVariable) {
        int next;
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        while (true) {
            if (current != -1 && counter < this.size) {
                if (this.variableIds[current] == solverVariable.id) {
                    break;
                }
                next = this.nextIndices[current];
                counter++;
                previous = current;
                current = next;
            } else {
                return 0.0f;
            }
        }
        if (current == this.head) {
            this.head = this.nextIndices[current];
        } else {
            int[] links = this.nextIndices;
            links[previous] = links[current];
        }
        if (updateVariable) {
            solverVariable.removeFromRow(this.system);
        }
        solverVariable.usageCount--;
        this.size--;
        // Marking the slot's id -1 is what lets the free-slot search and the full-mode tail check
        // reuse it; the coefficient stays in values and is returned below.
        this.variableIds[current] = -1;
        if (this.full) {
            this.tail = current;
        }
        return this.values[current];
    }

    /**
     * Divides each coefficient by divisor, walking the list from head.
     */
    @Override
    public final void scaleAll(float divisor) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.size; counter++) {
            float[] currentValues = this.values;
            currentValues[current] = currentValues[current] / divisor;
            current = this.nextIndices[current];
        }
    }
}
