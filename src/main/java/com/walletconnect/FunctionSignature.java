/*
 * Holds a function's name, qualifier, parameter types and names, and return type and name, copied
 * from a Builder, and renders them as a one-line signature string.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;

public final class FunctionSignature {
    public final String returnType;
    public final String qualifier;
    public final String name;
    public List<String> paramTypes = new ArrayList();
    public List<String> paramNames = new ArrayList();
    public String returnName = "";

    public FunctionSignature(Builder builder) {
        this.name = builder.name;
        // The Builder's list references are assigned, not copied, so later changes to the
        // Builder's lists show up here.
        this.paramTypes = builder.paramTypes;
        this.paramNames = builder.paramNames;
        this.returnName = builder.returnName;
        this.returnType = builder.returnType;
        this.qualifier = builder.qualifier;
    }

    @Override
    public final String toString() {
        // Example: name f, paramTypes [int], paramNames [a], qualifier view, returnType uint,
        // empty returnName gives "# function f(int a ) view returns (uint )".
        StringBuilder sb2 = new StringBuilder("# function ");
        sb2.append(this.name);
        sb2.append("(");
        if (this.paramTypes.size() != 0) {
            for (int i = 0; i < this.paramTypes.size(); i++) {
                // paramNames must have at least as many entries as paramTypes, or get(i) throws
                // IndexOutOfBoundsException.
                sb2.append(this.paramTypes.get(i) + " " + this.paramNames.get(i) + ", ");
            }
            // This removes only the last comma; the space after it stays before ")".
            sb2.delete(sb2.length() - 2, sb2.length() - 1);
        }
        // Null qualifier, returnType or returnName fields are appended as the text "null".
        return sb2.append(")").append(" " + this.qualifier).append(" returns (").append(this.returnType).append(" " + this.returnName).append(")").toString();
    }

    /**
     * Mutable holder whose fields the FunctionSignature constructor reads; name, qualifier and
     * returnType start null.
     */
    public static final class Builder {
        public String qualifier;
        public String name;
        public String returnType;
        public String returnName = "";
        public List<String> paramTypes = new ArrayList();
        public List<String> paramNames = new ArrayList();
    }
}
