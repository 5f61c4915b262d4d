/*
 * Represents a user-defined script function as a closure made of parameter names, a copied list of
 * body expressions, and the Scope where the function was defined. Calling it binds the arguments
 * in a fresh child of that captured scope, not the caller's scope. It then evaluates the body in
 * order until an expression yields an EvalResult.
 */
package app.core;

import script.Scope;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FunctionValue extends ScriptFunction {
    public final ArrayList argNames;
    public final ArrayList bodyExpressions;
    public final Scope scope;

    /**
     * Each parameter EvalValue is reduced to its string name. The body list is copied, so later
     * changes to the passed-in list are not seen.
     */
    public FunctionValue(String str, List arrayList, List list, Scope scope) {
        super(str);
        this.argNames = new ArrayList();
        this.scope = scope;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                this.argNames.add(((EvalValue) it.next()).asString());
            }
        }
        this.bodyExpressions = new ArrayList(list);
    }

    /**
     * Copies both lists but shares the captured scope, so every copy sees the same outer bindings.
     */
    public FunctionValue(FunctionValue functionValue) {
        super(functionValue.name);
        this.argNames = new ArrayList(functionValue.argNames.size());
        this.argNames.addAll(functionValue.argNames);
        this.bodyExpressions = new ArrayList(functionValue.bodyExpressions.size());
        this.bodyExpressions.addAll(functionValue.bodyExpressions);
        this.scope = functionValue.scope;
    }

    @Override
    public final EvalValue call(Scope caller, List list) {
        Scope newChild = this.scope.newChild();
        for (int i = 0; i < this.argNames.size(); i++) {
            String str = (String) this.argNames.get(i);
            // Arguments are evaluated in the caller's scope. Missing arguments become UNDEFINED
            // and extra ones are never evaluated: parameters (a, b) called with [x] bind a to the
            // value of x and b to UNDEFINED.
            if (i < list.size()) {
                newChild.define(str, caller.evaluate((EvalValue) list.get(i)));
            } else {
                newChild.define(str, EvalValue.UNDEFINED);
            }
        }
        Iterator it = this.bodyExpressions.iterator();
        while (it.hasNext()) {
            EvalValue expression = (EvalValue) it.next();
            EvalValue evaluate = newChild.evaluate(expression);
            if (evaluate instanceof EvalReturn) {
                evaluate = newChild.evaluate(expression);
            }
            if (evaluate instanceof EvalResult) {
                return ((EvalResult) evaluate).value;
            }
        }
        // Reached when no body expression produces an EvalResult, including when the body is
        // empty.
        return EvalValue.UNDEFINED;
    }

    @Override
    public final EvalValue copy() {
        return new FunctionValue(this);
    }
}
