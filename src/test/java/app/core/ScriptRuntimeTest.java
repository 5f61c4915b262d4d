/*
 * Tests the pieces of the script evaluator: OperationSet's per-category operation lists, its
 * loose-equality and ordering rules, user functions built by createFunction, the forOf loop with
 * its break and return signals, and RequireFunction's lookup of builtins in an ApiRegistry.
 * Scripts are nested ArrayValues whose first item is an Operation, and small helpers wrap strings,
 * numbers and arrays as EvalValues. Results are compared through getTypeName, which for these
 * values gives their text, so a returned number 2 reads as "2".
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import q7.ApiRegistry;
import script.Scope;

public class ScriptRuntimeTest {

    private static EvalValue str(String s) {
        return new StringValue(s);
    }

    private static EvalValue num(double d) {
        return new NumberValue(d);
    }

    private static ArrayValue array(EvalValue... items) {
        return new ArrayValue(List.of(items));
    }

    /**
     * Copies into an ArrayList because createFunction and the bad-argument loop use ArrayList,
     * which the immutable List.of result is not.
     */
    private static ArrayList args(EvalValue... items) {
        return new ArrayList(List.of(items));
    }

    @Test
    public void operationsOfEachCategory() {
        // Category numbers select fixed lists: 1 has eight operations, 3 is exactly AND, NOT, OR
        // in that order, 6 is empty, and an unlisted number such as 99 still gives a seven-entry
        // list.
        assertEquals(8, new OperationSet(1).operations.size());
        assertTrue(new OperationSet(2).operations.contains(Operation.RETURN));
        assertEquals(List.of(Operation.AND, Operation.NOT, Operation.OR), new OperationSet(3).operations);
        assertTrue(new OperationSet(6).operations.isEmpty());
        assertTrue(new OperationSet(7).operations.contains(Operation.VAR));
        assertEquals(7, new OperationSet(99).operations.size());
    }

    @Test
    public void looseEqualityRules() {
        EvalValue undefined = EvalValue.UNDEFINED;
        // Rules pinned down here: undefined equals null, but null does not equal 0. Numbers and
        // numeric strings compare by value, so "2.0" equals 2, and true equals "1". NaN never
        // equals itself, 0.0 equals -0.0, an object equals "[object Object]", and two distinct
        // objects are unequal.
        assertTrue(OperationSet.looselyEquals(undefined, new NullValue()));
        assertFalse(OperationSet.looselyEquals(new NullValue(), num(0)));
        assertTrue(OperationSet.looselyEquals(num(1), str("1")));
        assertTrue(OperationSet.looselyEquals(str("2.0"), num(2)));
        assertTrue(OperationSet.looselyEquals(new BooleanValue(true), str("1")));
        assertFalse(OperationSet.looselyEquals(num(Double.NaN), num(Double.NaN)));
        assertTrue(OperationSet.looselyEquals(num(0.0), num(-0.0)));
        assertTrue(OperationSet.looselyEquals(new ObjectValue(), str("[object Object]")));
        assertFalse(OperationSet.looselyEquals(new ObjectValue(), new ObjectValue()));
        assertFalse(OperationSet.looselyEquals(str("a"), new NullValue()));
    }

    @Test
    public void orderingRules() {
        // Two strings compare by characters, so "2" < "10" is false. A number against a string
        // compares numerically, so 2 < "10" holds. -0.0 is not below 0.0, and a NaN operand makes
        // the comparison false.
        assertTrue(OperationSet.lessThan(str("abc"), str("abd")));
        assertTrue(OperationSet.lessThan(num(2), str("10")));
        assertFalse(OperationSet.lessThan(str("2"), str("10")));
        assertFalse(OperationSet.lessThan(num(-0.0), num(0.0)));
        assertFalse(OperationSet.lessThan(num(Double.NaN), num(1)));
        assertTrue(OperationSet.lessThanOrEqual(num(1), num(1)));
        // null <= 0 holds but undefined <= 0 does not, so the two differ in ordering although they
        // are loosely equal.
        assertTrue(OperationSet.lessThanOrEqual(new NullValue(), num(0)));
        assertFalse(OperationSet.lessThanOrEqual(EvalValue.UNDEFINED, num(0)));
        assertTrue(OperationSet.lessThanOrEqual(str("b"), str("b")));
    }

    @Test
    public void userFunctionBindsParametersAndReturns() {
        Scope scope = new Scope(null);
        scope.define("greeting", str("hi"));
        // Arguments are the name, an array of parameter names, then body items; the first RETURN
        // ends the call, so the trailing "late" return is never reached.
        FunctionValue fn = OperationSet.createFunction(scope, args(str("pick"), array(str("a"), str("b")),
                str("ignored"), array(Operation.RETURN, array(Operation.GET, str("b"))),
                array(Operation.RETURN, str("late"))));
        assertEquals("pick", fn.getTypeName());
        Scope caller = new Scope(null);
        // With one argument, parameter b stays UNDEFINED and the body returns it; with two
        // arguments, it returns 2.
        assertSame(EvalValue.UNDEFINED, fn.call(caller, List.of(num(1))));
        assertEquals("2", fn.call(caller, List.of(num(1), num(2))).getTypeName());
        // The body reads "greeting" from the defining scope, not from the empty caller scope, and
        // the copy made by copy() keeps that binding.
        FunctionValue outer = OperationSet.createFunction(scope,
                args(str("outer"), array(), array(Operation.RETURN, array(Operation.GET, str("greeting")))));
        assertEquals("hi", ((FunctionValue) outer.copy()).call(caller, List.of()).getTypeName());
        assertSame(EvalValue.UNDEFINED, OperationSet.createFunction(scope, args(str("empty"), array())).call(caller, List.of()));
    }

    @Test
    public void createFunctionRejectsBadArguments() {
        Scope scope = new Scope(null);
        // Only a name, or a non-array where the parameter list belongs, must both throw
        // IllegalArgumentException.
        for (ArrayList bad : List.of(args(str("f")), args(str("f"), str("notAnArray")))) {
            try {
                OperationSet.createFunction(scope, bad);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void loopsStopOnBreakAndHandBackReturn() {
        Scope scope = new Scope(null);
        List<String> seen = new ArrayList();
        // Each item's text is recorded before evaluation, so seen lists exactly the items forOf
        // reached.
        Evaluator step = item -> {
            seen.add(item.getTypeName());
            return scope.evaluate(item);
        };
        // The RETURN inside the loop comes back as an EvalResult with control "return" and value
        // 5, handed to the caller rather than consumed by the loop.
        EvalValue ret = OperationSet.forOf(step, array(str("a"), array(Operation.RETURN, num(5)), str("c")), array());
        assertEquals("return", ((EvalResult) ret).control);
        assertEquals("5", ((EvalResult) ret).value.getTypeName());
        seen.clear();
        // A "break" result stops iteration before "c", and forOf then returns UNDEFINED instead of
        // the signal.
        EvalValue end = OperationSet.forOf(step, array(str("a"), new EvalResult("break", EvalValue.UNDEFINED), str("c")), array());
        assertSame(EvalValue.UNDEFINED, end);
        assertEquals(List.of("a", "break"), seen);
        try {
            // A number in place of the array to iterate is rejected.
            OperationSet.forOf(step, num(3), array());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void requireCachesBuiltinsAndReportsFailingFactory() {
        AtomicInteger made = new AtomicInteger();
        ApiRegistry registry = new ApiRegistry();
        registry.factories.put("log", () -> {
            made.incrementAndGet();
            return new BuiltinFunction("log") {
                public EvalValue evaluate(Scope scope, List list) {
                    return EvalValue.UNDEFINED;
                }
            };
        });
        registry.factories.put("plain", () -> str("value"));
        registry.factories.put("broken", () -> {
            throw new Exception("no");
        });
        RequireFunction require = new RequireFunction(registry);
        Scope scope = new Scope(null);
        // A builtin is made once and cached, so the second require returns the same object and
        // made stays at 1.
        EvalValue log = require.evaluate(scope, List.of(str("log")));
        assertSame(log, require.evaluate(scope, List.of(str("log"))));
        assertEquals(1, made.get());
        // A plain value from a factory is not stored in apiCache, yet require still returns it.
        assertFalse(require.apiCache.containsKey("plain"));
        assertEquals("value", require.evaluate(scope, List.of(str("plain"))).getTypeName());
        // An unregistered name gives UNDEFINED rather than an error.
        assertSame(EvalValue.UNDEFINED, require.evaluate(scope, List.of(str("unknown"))));
        try {
            // A factory that throws is reported as IllegalStateException whose message ends with
            // the requested name.
            require.evaluate(scope, List.of(str("broken")));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().endsWith("broken"));
        }
        try {
            // A call with no module name is rejected.
            require.evaluate(scope, List.of());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
