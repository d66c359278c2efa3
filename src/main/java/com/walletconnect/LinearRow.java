/*
 * Represents one row of a linear constraint system: an optional subject variable equal to a
 * constant plus a sum of coefficient-times-variable terms, with the terms stored behind RowOps.
 * The builder methods set coefficients for greater or lower relations between three variables, and
 * setVariable rearranges the row so that a chosen variable becomes its subject. removeVariable and
 * updateFromRow substitute known values or other rows into this row. When no terms remain, they
 * set solved here and done on the shared LinearSystem; updateFromRow also requires a subject for
 * that. The no-argument constructor leaves rowOps null, so it must be assigned before any method
 * that uses it.
 */
package com.walletconnect;

import java.util.ArrayList;

public class LinearRow implements LinearSystem.Row {
    /**
     * The constant side of the row: setVariable divides it, and both substitution methods add to
     * it.
     */
    public float constant = 0.0f;
    public SolverVariable variable = null;
    public RowOps rowOps;
    public final ArrayList<SolverVariable> elements = new ArrayList<>();
    public boolean solved = false;

    public interface RowOps {
        void addVariable(SolverVariable solverVariable, float value, boolean flag);

        float addRow(LinearRow linearRow, boolean flag);

        boolean containsVariable(SolverVariable solverVariable);

        void normalize();

        void scaleAll(float amount);

        void clear();

        int getSize();

        float getValueAt(int index);

        SolverVariable getVariable(int index);

        float getVariableValue(SolverVariable solverVariable);

        void putVariable(SolverVariable solverVariable, float value);

        float removeVariableValue(SolverVariable solverVariable, boolean flag);
    }

    public LinearRow() {
    }

    public LinearRow(VariablePool variablePool) {
        this.rowOps = new ArrayRow(this, variablePool);
    }

    public boolean isEmpty() {
        // A row is empty only when it has no subject, a zero constant and no stored terms.
        return this.variable == null && this.constant == 0.0f && this.rowOps.getSize() == 0;
    }

    @Override // com.walletconnect.LinearSystem.Row
    public SolverVariable pickPivot(boolean[] excluded) {
        // Passes null as the variable to skip, so only the excluded flags filter candidates.
        return pickPivotExcluding(excluded, null);
    }

    // Picks the type 3 or 4 variable with the most negative coefficient, skipping excluded ones.
    public final SolverVariable pickPivotExcluding(boolean[] excluded, SolverVariable skipped) {
        int type;
        int size = this.rowOps.getSize();
        SolverVariable pivot = null;
        float f = 0.0f;
        for (int i = 0; i < size; i++) {
            float valueAt = this.rowOps.getValueAt(i);
            if (valueAt < 0.0f) {
                SolverVariable variable = this.rowOps.getVariable(i);
                // The strict < keeps the earlier variable on ties. excluded is indexed by variable
                // id, so it must be long enough for every id in the row. The method returns null
                // when no term qualifies.
                if ((excluded == null || !excluded[variable.id]) && variable != skipped && (((type = variable.type) == 3 || type == 4) && valueAt < f)) {
                    pivot = variable;
                    f = valueAt;
                }
            }
        }
        return pivot;
    }

    public final void addBoundsFor(LinearSystem linearSystem, int i) {
        // Puts coefficient 1.0 and then -1.0 on the variables returned by two createVariable(i)
        // calls.
        this.rowOps.putVariable(linearSystem.createVariable(i), 1.0f);
        this.rowOps.putVariable(linearSystem.createVariable(i), -1.0f);
    }

    /**
     * Stores the margin's absolute value as the constant and flips all three coefficients when the
     * margin is negative. For example, margin 4 gives constant 4 with target -1, first +1 and
     * second +1, while margin -4 gives constant 4 with target +1, first -1 and second -1. Margin 0
     * leaves the constant unchanged and uses the positive signs.
     */
    public final void createRowGreater(SolverVariable target, SolverVariable first, SolverVariable second, int margin) {
        boolean negative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = -margin;
                negative = true;
            }
            this.constant = margin;
        }
        if (!negative) {
            this.rowOps.putVariable(target, -1.0f);
            this.rowOps.putVariable(first, 1.0f);
            this.rowOps.putVariable(second, 1.0f);
            return;
        }
        this.rowOps.putVariable(target, 1.0f);
        this.rowOps.putVariable(first, -1.0f);
        this.rowOps.putVariable(second, -1.0f);
    }

    /**
     * Works like createRowGreater except that second gets the opposite sign. Margin 4 gives
     * constant 4 with target -1, first +1 and second -1; margin -4 flips all three.
     */
    public final void createRowLower(SolverVariable target, SolverVariable first, SolverVariable second, int margin) {
        boolean negative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = -margin;
                negative = true;
            }
            this.constant = margin;
        }
        if (!negative) {
            this.rowOps.putVariable(target, -1.0f);
            this.rowOps.putVariable(first, 1.0f);
            this.rowOps.putVariable(second, -1.0f);
            return;
        }
        this.rowOps.putVariable(target, 1.0f);
        this.rowOps.putVariable(first, -1.0f);
        this.rowOps.putVariable(second, 1.0f);
    }

    public final void setVariable(SolverVariable solverVariable) {
        SolverVariable previous = this.variable;
        // Before the new subject is taken out of the terms, the old subject goes back in with
        // coefficient -1 and its definitionId is reset to -1.
        if (previous != null) {
            this.rowOps.putVariable(previous, -1.0f);
            this.variable.definitionId = -1;
            this.variable = null;
        }
        // f is the negated coefficient the new subject had. The constant is divided by f, and the
        // remaining terms go to scaleAll with the same f. For example, a coefficient of -2 gives f
        // 2 and turns constant 6 into 3, while a coefficient of -1 gives f 1 and skips rescaling.
        float f = this.rowOps.removeVariableValue(solverVariable, true) * (-1.0f);
        this.variable = solverVariable;
        if (f == 1.0f) {
            return;
        }
        this.constant /= f;
        this.rowOps.scaleAll(f);
    }

    public final void removeVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean flag) {
        // Only variables flagged isValid are substituted. Their coefficient times their value
        // moves into the constant before the term is dropped; for example, coefficient 2 and value
        // 3 add 6.
        if (solverVariable != null && solverVariable.isValid) {
            float variableValue = this.rowOps.getVariableValue(solverVariable);
            this.constant += solverVariable.value * variableValue;
            this.rowOps.removeVariableValue(solverVariable, flag);
            if (flag) {
                // When flag is set, the variable learns about this row through addToRow.
                solverVariable.addToRow(this);
            }
            if (this.rowOps.getSize() == 0) {
                this.solved = true;
                linearSystem.done = true;
            }
        }
    }

    public void updateFromRow(LinearSystem linearSystem, LinearRow linearRow, boolean flag) {
        // The value addRow returns multiplies the other row's constant before it is added here;
        // for example, 2 times a constant of 3 adds 6.
        float addRow = this.rowOps.addRow(linearRow, flag);
        this.constant = (linearRow.constant * addRow) + this.constant;
        if (flag) {
            // When flag is set, the other row must have a non-null subject, because that subject
            // is asked to register this row.
            linearRow.variable.addToRow(this);
        }
        if (this.variable != null && this.rowOps.getSize() == 0) {
            this.solved = true;
            linearSystem.done = true;
        }
    }

    @Override
    public String toString() {
        // Builds text such as "x = 5.0 - y + 2.0 z", or "0 = ..." when there is no subject. i
        // records whether anything has been written after " = ". With constant 5, the y term -1
        // gets " - " because the constant came first, and the z term 2 gets " + 2.0 z".
        String concat = Strings.concat(this.variable == null ? "0" : "" + this.variable, " = ");
        float f = this.constant;
        int i = 0;
        if (f != 0.0f) {
            concat = WalletTracker.builderOf(concat).append(this.constant).toString();
            i = 1;
        }
        int size = this.rowOps.getSize();
        for (int i2 = 0; i2 < size; i2++) {
            SolverVariable variable = this.rowOps.getVariable(i2);
            if (variable != null) {
                float valueAt = this.rowOps.getValueAt(i2);
                if (valueAt != 0.0f) {
                    String variableName = variable.toString();
                    if (i == 0) {
                        if (valueAt < 0.0f) {
                            concat = WalletTracker.builderOf(concat).append("- ").toString();
                            valueAt *= -1.0f;
                        }
                    } else {
                        StringBuilder builderOf = WalletTracker.builderOf(concat);
                        if (valueAt > 0.0f) {
                            concat = builderOf.append(" + ").toString();
                        } else {
                            concat = builderOf.append(" - ").toString();
                            valueAt *= -1.0f;
                        }
                    }
                    // A coefficient of 1 is written with no number in front of the name.
                    if (valueAt == 1.0f) {
                        concat = TextConcat.appendTwo(new StringBuilder(), concat, variableName);
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(concat);
                        builder.append(valueAt);
                        concat = TextConcat.appendTwo(builder, " ", variableName);
                    }
                    i = 1;
                }
            }
        }
        // When the constant is zero and every term is zero or missing, "0.0" is appended, giving
        // for example "x = 0.0".
        return i == 0 ? Strings.concat(concat, "0.0") : concat;
    }
}
